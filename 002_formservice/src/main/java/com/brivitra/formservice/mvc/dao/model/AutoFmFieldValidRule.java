/*
 * Rule row of a field; it has the same fields as FieldValidRuleDTO plus the two timestamps.
 */
package com.brivitra.formservice.mvc.dao.model;

import java.util.Date;

import lombok.Data;

/**
 * A row of fm_field_valid_rule.
 */
@Data
public class AutoFmFieldValidRule {

    private Long id;

    private Long templateId;

    private Long fieldId;

    private Byte type;

    private String value;

    private String errorMessage;

    /**
     * Sort gives the order in which a field's rules are checked.
     */
    private Integer sort;

    private Date createTime;

    private Date updateTime;
}
