package com.brivitra.formservice.mvc.service.command;

import com.brivitra.formservice.mvc.service.dto.FrontFieldDTO;
import lombok.Data;

import java.util.List;

/**
 * Places fields on pages and groups.
 */
@Data
public class CreateFrontFieldCommand {

    private List<FrontFieldDTO> items;
}
