package com.brivitra.formservice.mvc.service.dto;

import lombok.Data;

/**
 * A page of a template's layout.
 */
@Data
public class FrontPageDTO {

    private Long id;

    private Long templateId;

    private String code;

    private String name;

    private Byte pageType;
}
