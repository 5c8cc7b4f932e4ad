/*
 * Wraps a list of page DTOs so that several pages arrive in one call.
 */
package com.brivitra.formservice.mvc.service.command;

import com.brivitra.formservice.mvc.service.dto.FrontPageDTO;
import lombok.Data;

import java.util.List;

/**
 * Creates pages.
 */
@Data
public class CreateFrontPageCommand {

    private List<FrontPageDTO> items;
}
