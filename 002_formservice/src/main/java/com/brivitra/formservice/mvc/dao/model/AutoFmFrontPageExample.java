/*
 * Builds filters on fm_front_page by template and page type, which is what GetPagesCondition
 * carries.
 */
package com.brivitra.formservice.mvc.dao.model;

/**
 * Query criteria for AutoFmFrontPage; only the criteria that the code calls.
 */
public class AutoFmFrontPageExample extends BaseExample<AutoFmFrontPageExample.Criteria> {

    /**
     * Gives BaseExample this table's Criteria; only the first one made joins the query.
     */
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria<Criteria> {

        public Criteria andTemplateIdEqualTo(Long value) {
            return addCriterion("template_id =", value);
        }

        /**
         * Restricts the pages to one type of a template.
         */
        public Criteria andPageTypeEqualTo(Byte value) {
            return addCriterion("page_type =", value);
        }
    }
}
