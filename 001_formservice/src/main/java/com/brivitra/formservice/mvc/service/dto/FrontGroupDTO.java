package com.brivitra.formservice.mvc.service.dto;

import lombok.Data;

/**
 * A group on a page; pid is the parent group, 0 at the top of the page.
 */
@Data
public class FrontGroupDTO {

    private Long id;

    private Long templateId;

    private Long pageId;

    private Long pid;

    private String code;

    private String name;
}
