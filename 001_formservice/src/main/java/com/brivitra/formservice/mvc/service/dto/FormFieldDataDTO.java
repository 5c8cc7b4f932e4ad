package com.brivitra.formservice.mvc.service.dto;

import lombok.Data;

/**
 * A stored value of a form joined to its field.
 */
@Data
public class FormFieldDataDTO {

    private Long fieldId;

    private String code;

    private String customCode;

    private String name;

    private Byte type;

    private String value;
}
