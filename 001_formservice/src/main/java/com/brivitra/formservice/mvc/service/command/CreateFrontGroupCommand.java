/*
 * Wraps a list of group DTOs so that several groups arrive in one call.
 */
package com.brivitra.formservice.mvc.service.command;

import com.brivitra.formservice.mvc.service.dto.FrontGroupDTO;
import lombok.Data;

import java.util.List;

/**
 * Creates groups.
 */
@Data
public class CreateFrontGroupCommand {

    private List<FrontGroupDTO> items;
}
