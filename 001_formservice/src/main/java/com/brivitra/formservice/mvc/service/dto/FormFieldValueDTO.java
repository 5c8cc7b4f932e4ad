package com.brivitra.formservice.mvc.service.dto;

import lombok.Data;

/**
 * A stored value of one field of a form.
 */
@Data
public class FormFieldValueDTO {

    private Long id;

    private Long formId;

    private Long fieldId;

    private String value;
}
