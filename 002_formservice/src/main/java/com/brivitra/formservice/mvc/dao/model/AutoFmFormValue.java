/*
 * Row of fm_form_value: one field's raw value within one form.
 */
package com.brivitra.formservice.mvc.dao.model;

import java.util.Date;

import lombok.Data;

/**
 * A row of fm_form_value.
 */
@Data
public class AutoFmFormValue {

    private Long id;

    private Long formId;

    private Long fieldId;

    /**
     * For a FILE field this holds the file keys separated by commas.
     */
    private String value;

    private Date createTime;

    private Date updateTime;
}
