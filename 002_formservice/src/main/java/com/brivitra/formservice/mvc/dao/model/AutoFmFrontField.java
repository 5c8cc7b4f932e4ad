/*
 * Row of fm_front_field: a field placed under the code of a page or group.
 */
package com.brivitra.formservice.mvc.dao.model;

import lombok.Data;

/**
 * A row of fm_front_field.
 */
@Data
public class AutoFmFrontField {

    private Long id;

    private Long templateId;

    private String code;

    private Long fieldId;
}
