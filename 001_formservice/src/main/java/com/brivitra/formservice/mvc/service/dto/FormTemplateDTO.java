/*
 * Carries a template's id and name, the same two values as CreateFormTemplateCommand.
 */
package com.brivitra.formservice.mvc.service.dto;

import lombok.Data;

/**
 * A form template.
 */
@Data
public class FormTemplateDTO {

    private Long id;

    private String name;
}
