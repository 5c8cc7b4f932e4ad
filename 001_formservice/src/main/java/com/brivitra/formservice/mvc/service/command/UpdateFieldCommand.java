/*
 * Wraps a list of field DTOs; each DTO's id picks the field it rewrites.
 */
package com.brivitra.formservice.mvc.service.command;

import com.brivitra.formservice.mvc.service.dto.FormFieldDTO;
import lombok.Data;

import java.util.List;

/**
 * Rewrites fields by their ids.
 */
@Data
public class UpdateFieldCommand {

    private List<FormFieldDTO> fields;
}
