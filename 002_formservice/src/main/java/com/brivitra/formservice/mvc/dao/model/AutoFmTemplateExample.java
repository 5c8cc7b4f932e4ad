package com.brivitra.formservice.mvc.dao.model;

/**
 * Query criteria for AutoFmTemplate; only the criteria that the code calls.
 */
public class AutoFmTemplateExample extends BaseExample<AutoFmTemplateExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria<Criteria> {
    }
}
