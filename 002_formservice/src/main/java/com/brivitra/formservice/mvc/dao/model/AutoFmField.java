/*
 * Row of fm_field; it has the same fields as FormFieldDTO plus the two timestamps.
 */
package com.brivitra.formservice.mvc.dao.model;

import java.util.Date;

import lombok.Data;

/**
 * A row of fm_field.
 */
@Data
public class AutoFmField {

    private Long id;

    private Long templateId;

    private String code;

    private String customCode;

    private String name;

    private Byte type;

    /**
     * Holds the same expression text that FormFieldDTO's visible carries.
     */
    private String visible;

    private Date createTime;

    private Date updateTime;
}
