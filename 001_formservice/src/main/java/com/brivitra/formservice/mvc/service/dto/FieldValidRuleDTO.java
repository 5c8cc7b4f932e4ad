package com.brivitra.formservice.mvc.service.dto;

import lombok.Data;

/**
 * A validation rule of a field; type is a FieldRuleTypeEnum value, sort the order of checking.
 */
@Data
public class FieldValidRuleDTO {

    private Long id;

    private Long templateId;

    private Long fieldId;

    private Byte type;

    private String value;

    private String errorMessage;

    private Integer sort;
}
