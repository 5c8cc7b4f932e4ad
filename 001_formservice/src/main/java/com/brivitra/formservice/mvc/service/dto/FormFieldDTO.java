package com.brivitra.formservice.mvc.service.dto;

import lombok.Data;

/**
 * A field of a template. visible is a JEXL expression that may name other fields as
 * ${customCode} or ${customCode.length}.
 */
@Data
public class FormFieldDTO {

    private Long id;

    private Long templateId;

    private String code;

    private String customCode;

    private String name;

    private Byte type;

    private String visible;
}
