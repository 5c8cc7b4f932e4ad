package com.brivitra.formservice.mvc.service.command;

import lombok.Data;

/**
 * Creates or updates a template.
 */
@Data
public class CreateFormTemplateCommand {

    private Long id;

    private String name;
}
