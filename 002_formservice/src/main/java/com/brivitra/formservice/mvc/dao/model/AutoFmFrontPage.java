/*
 * Row of fm_front_page: one page of a template's layout and its page type.
 */
package com.brivitra.formservice.mvc.dao.model;

import java.util.Date;

import lombok.Data;

/**
 * A row of fm_front_page.
 */
@Data
public class AutoFmFrontPage {

    private Long id;

    private Long templateId;

    private String code;

    private String name;

    private Byte pageType;

    private Date createTime;

    private Date updateTime;
}
