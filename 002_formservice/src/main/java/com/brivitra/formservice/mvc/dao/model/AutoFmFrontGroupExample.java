/*
 * Builds filters on fm_front_group by page and by parent group, to walk a page's group tree one
 * level at a time.
 */
package com.brivitra.formservice.mvc.dao.model;

/**
 * Query criteria for AutoFmFrontGroup; only the criteria that the code calls.
 */
public class AutoFmFrontGroupExample extends BaseExample<AutoFmFrontGroupExample.Criteria> {

    /**
     * Gives BaseExample this table's Criteria; only the first one made joins the query.
     */
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria<Criteria> {

        public Criteria andPageIdEqualTo(Long value) {
            return addCriterion("page_id =", value);
        }

        /**
         * With 0 it selects a page's top groups; with a group id it selects that group's children.
         */
        public Criteria andPidEqualTo(Long value) {
            return addCriterion("pid =", value);
        }
    }
}
