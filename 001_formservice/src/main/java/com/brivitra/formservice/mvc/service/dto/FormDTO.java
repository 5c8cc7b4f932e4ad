package com.brivitra.formservice.mvc.service.dto;

import lombok.Data;

/**
 * A form filled in from a template.
 */
@Data
public class FormDTO {

    private Long id;

    private Long templateId;
}
