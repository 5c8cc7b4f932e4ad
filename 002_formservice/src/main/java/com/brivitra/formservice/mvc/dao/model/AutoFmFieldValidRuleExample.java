package com.brivitra.formservice.mvc.dao.model;

/**
 * Query criteria for AutoFmFieldValidRule; only the criteria that the code calls.
 */
public class AutoFmFieldValidRuleExample extends BaseExample<AutoFmFieldValidRuleExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria<Criteria> {

        public Criteria andFieldIdEqualTo(Long value) {
            return addCriterion("field_id =", value);
        }
    }
}
