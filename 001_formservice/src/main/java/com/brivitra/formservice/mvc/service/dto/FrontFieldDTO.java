package com.brivitra.formservice.mvc.service.dto;

import lombok.Data;

/**
 * A field placed under the code of a page or group.
 */
@Data
public class FrontFieldDTO {

    private Long id;

    private Long templateId;

    private String code;

    private Long fieldId;
}
