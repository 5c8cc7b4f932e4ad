/*
 * Builds filters on fm_field_item by field, by place in the option tree and by value. Every method
 * appends one criterion and returns the same Criteria, so calls chain, as in
 * createCriteria().andFieldIdEqualTo(id).andValueIn(values).
 */
package com.brivitra.formservice.mvc.dao.model;

import java.util.List;

/**
 * Query criteria for AutoFmFieldItem; only the criteria that the code calls.
 */
public class AutoFmFieldItemExample extends BaseExample<AutoFmFieldItemExample.Criteria> {

    /**
     * Gives BaseExample this table's Criteria; only the first one created joins the query.
     */
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria<Criteria> {

        public Criteria andCustomCodeEqualTo(String value) {
            return addCriterion("custom_code =", value);
        }

        public Criteria andCodeEqualTo(String value) {
            return addCriterion("code =", value);
        }

        /**
         * A List value, which isListValue reports, so options of many codes are read at once.
         */
        public Criteria andCodeIn(List<String> value) {
            return addCriterion("code in", value);
        }

        public Criteria andFieldIdEqualTo(Long value) {
            return addCriterion("field_id =", value);
        }

        /**
         * Looks up the options of several fields in one query instead of one query per field.
         */
        public Criteria andFieldIdIn(List<Long> value) {
            return addCriterion("field_id in", value);
        }

        /**
         * Selects the child options of one parent option.
         */
        public Criteria andPidEqualTo(Long value) {
            return addCriterion("pid =", value);
        }

        /**
         * Selects options tied to a parent that lies outside the template.
         */
        public Criteria andExternalPidEqualTo(Long value) {
            return addCriterion("external_pid =", value);
        }

        public Criteria andValueEqualTo(String value) {
            return addCriterion("value =", value);
        }

        /**
         * Matches several stored values at once, for example to turn many raw values into their
         * options.
         */
        public Criteria andValueIn(List<String> value) {
            return addCriterion("value in", value);
        }
    }
}
