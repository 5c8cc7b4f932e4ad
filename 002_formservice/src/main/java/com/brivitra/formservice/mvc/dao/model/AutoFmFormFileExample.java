package com.brivitra.formservice.mvc.dao.model;

import java.util.List;

/**
 * Query criteria for AutoFmFormFile; only the criteria that the code calls.
 */
public class AutoFmFormFileExample extends BaseExample<AutoFmFormFileExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria<Criteria> {

        public Criteria andKeyIn(List<String> value) {
            return addCriterion("`key` in", value);
        }
    }
}
