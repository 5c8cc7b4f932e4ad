package com.brivitra.formservice.mvc.service.dto;

import lombok.Data;

/**
 * A stored value with the code of its field.
 */
@Data
public class FormFieldValueCodeDto {

    private Long formId;

    private Long fieldId;

    private String code;

    private String value;
}
