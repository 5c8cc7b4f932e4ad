package com.brivitra.formservice.mvc.service.dto;

import lombok.Data;

/**
 * An option of a field; pid is the parent option, externalPid a link outside the template.
 */
@Data
public class FormFieldItemDTO {

    private Long id;

    private Long templateId;

    private Long fieldId;

    private Long pid;

    private Long externalPid;

    private String code;

    private String customCode;

    private String value;

    private String displayValue;
}
