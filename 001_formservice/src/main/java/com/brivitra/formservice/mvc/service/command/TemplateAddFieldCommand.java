/*
 * Wraps a list of field DTOs so that several fields arrive in one call.
 */
package com.brivitra.formservice.mvc.service.command;

import com.brivitra.formservice.mvc.service.dto.FormFieldDTO;
import lombok.Data;

import java.util.List;

/**
 * Adds fields to a template.
 */
@Data
public class TemplateAddFieldCommand {

    private List<FormFieldDTO> fields;
}
