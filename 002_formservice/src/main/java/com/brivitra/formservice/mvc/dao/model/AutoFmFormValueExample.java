/*
 * Builds filters on fm_form_value by form, field and value. Each method appends one criterion and
 * returns the same Criteria, so calls chain, as in
 * createCriteria().andFormIdEqualTo(f).andFieldIdIn(ids).
 */
package com.brivitra.formservice.mvc.dao.model;

import java.util.List;

/**
 * Query criteria for AutoFmFormValue; only the criteria that the code calls.
 */
public class AutoFmFormValueExample extends BaseExample<AutoFmFormValueExample.Criteria> {

    /**
     * Gives BaseExample this table's Criteria; only the first one created joins the query.
     */
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria<Criteria> {

        public Criteria andFormIdEqualTo(Long value) {
            return addCriterion("form_id =", value);
        }

        /**
         * A List value, which Criterion marks through isListValue, so values of many forms come
         * back together.
         */
        public Criteria andFormIdIn(List<Long> value) {
            return addCriterion("form_id in", value);
        }

        public Criteria andFieldIdEqualTo(Long value) {
            return addCriterion("field_id =", value);
        }

        /**
         * Restricts a form's values to a chosen set of fields, as a check of some fields needs.
         */
        public Criteria andFieldIdIn(List<Long> value) {
            return addCriterion("field_id in", value);
        }

        /**
         * Finds rows that hold one exact value, for example forms sharing a value.
         */
        public Criteria andValueEqualTo(String value) {
            return addCriterion("value =", value);
        }
    }
}
