package com.brivitra.formservice.mvc.service.command;

import lombok.Data;

/**
 * Creates a form from a template.
 */
@Data
public class CreateFormCommand {

    private Long templateId;
}
