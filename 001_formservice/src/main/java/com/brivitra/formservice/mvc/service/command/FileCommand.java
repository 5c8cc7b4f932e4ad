/*
 * Wraps a list of key and url pairs for files stored together.
 */
package com.brivitra.formservice.mvc.service.command;

import com.brivitra.formservice.mvc.service.dto.FileDTO;
import lombok.Data;

import java.util.List;

/**
 * Stores files.
 */
@Data
public class FileCommand {

    private List<FileDTO> items;
}
