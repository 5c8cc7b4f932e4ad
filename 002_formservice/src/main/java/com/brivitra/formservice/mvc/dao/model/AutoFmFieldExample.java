/*
 * Builds filters on fm_field by template, custom code and code. Each method appends one criterion
 * and returns the same Criteria, so calls chain, as in
 * createCriteria().andTemplateIdEqualTo(t).andCodeEqualTo(c).
 */
package com.brivitra.formservice.mvc.dao.model;

import java.util.List;

/**
 * Query criteria for AutoFmField; only the criteria that the code calls.
 */
public class AutoFmFieldExample extends BaseExample<AutoFmFieldExample.Criteria> {

    /**
     * Gives BaseExample this table's Criteria; createCriteria only registers the first one made.
     */
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria<Criteria> {

        public Criteria andTemplateIdEqualTo(Long value) {
            return addCriterion("template_id =", value);
        }

        public Criteria andCustomCodeEqualTo(String value) {
            return addCriterion("custom_code =", value);
        }

        public Criteria andCodeEqualTo(String value) {
            return addCriterion("code =", value);
        }

        /**
         * Takes a List, which Criterion reports through isListValue, so many codes match in one
         * query.
         */
        public Criteria andCodeIn(List<String> value) {
            return addCriterion("code in", value);
        }
    }
}
