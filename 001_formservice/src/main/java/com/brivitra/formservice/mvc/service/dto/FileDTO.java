package com.brivitra.formservice.mvc.service.dto;

import lombok.Data;

/**
 * A stored file: its key and where it is found.
 */
@Data
public class FileDTO {

    private String key;

    private String url;
}
