package com.brivitra.formservice.mvc.dao.model;

/**
 * Query criteria for AutoFmFrontField; only the criteria that the code calls.
 */
public class AutoFmFrontFieldExample extends BaseExample<AutoFmFrontFieldExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria<Criteria> {

        public Criteria andCodeEqualTo(String value) {
            return addCriterion("code =", value);
        }
    }
}
