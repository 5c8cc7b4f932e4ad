/*
 * Wraps a list of rule DTOs so that several fields' rules arrive in one call.
 */
package com.brivitra.formservice.mvc.service.command;

import com.brivitra.formservice.mvc.service.dto.FieldValidRuleDTO;
import lombok.Data;

import java.util.List;

/**
 * Adds validation rules to fields.
 */
@Data
public class EntryFieldValidRuleCommand {

    private List<FieldValidRuleDTO> items;
}
