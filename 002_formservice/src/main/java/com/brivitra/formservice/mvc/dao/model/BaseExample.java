package com.brivitra.formservice.mvc.dao.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The criteria plumbing that every ...Example shares, in MyBatis Generator's shape: the criteria
 * in oredCriteria are joined by OR, the criterions of one criteria by AND. The mapper XML reads it
 * through the Example_Where_Clause fragment.
 */
@Getter
@Setter
public abstract class BaseExample<C extends BaseExample.GeneratedCriteria<C>> {

    protected String orderByClause;

    protected boolean distinct;

    protected List<C> oredCriteria = new ArrayList<>();

    /**
     * The first criteria made is also the one that the query uses.
     */
    public C createCriteria() {
        C criteria = createCriteriaInternal();
        if (oredCriteria.isEmpty()) {
            oredCriteria.add(criteria);
        }
        return criteria;
    }

    protected abstract C createCriteriaInternal();

    @Getter
    public abstract static class GeneratedCriteria<C extends GeneratedCriteria<C>> {

        protected List<Criterion> criteria = new ArrayList<>();

        public boolean isValid() {
            return !criteria.isEmpty();
        }

        /**
         * condition is the column with its operator, such as "code =" or "code in".
         */
        @SuppressWarnings("unchecked")
        protected C addCriterion(String condition, Object value) {
            criteria.add(new Criterion(condition, value));
            return (C) this;
        }
    }

    @Getter
    public static class Criterion {

        private final String condition;

        private final Object value;

        Criterion(String condition, Object value) {
            this.condition = condition;
            this.value = value;
        }

        public boolean isListValue() {
            return value instanceof List;
        }
    }
}
