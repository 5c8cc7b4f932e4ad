package com.brivitra.formservice.mvc.dao.model;

/**
 * Query criteria for AutoFmForm; only the criteria that the code calls.
 */
public class AutoFmFormExample extends BaseExample<AutoFmFormExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria<Criteria> {
    }
}
