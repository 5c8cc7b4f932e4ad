/*
 * Option row of a field; it has the same fields as FormFieldItemDTO plus the create and update
 * times.
 */
package com.brivitra.formservice.mvc.dao.model;

import java.util.Date;

import lombok.Data;

/**
 * A row of fm_field_item.
 */
@Data
public class AutoFmFieldItem {

    private Long id;

    private Long templateId;

    private Long fieldId;

    private Long pid;

    private Long externalPid;

    private String code;

    private String customCode;

    private String value;

    /**
     * The test expects get-field-value to show this in place of a matching stored value.
     */
    private String displayValue;

    private Date createTime;

    private Date updateTime;
}
