/*
 * Wraps a list of option DTOs so that several fields' options arrive in one call.
 */
package com.brivitra.formservice.mvc.service.command;

import com.brivitra.formservice.mvc.service.dto.FormFieldItemDTO;
import lombok.Data;

import java.util.List;

/**
 * Adds options to fields.
 */
@Data
public class EntryFormFieldItemCommand {

    private List<FormFieldItemDTO> items;
}
