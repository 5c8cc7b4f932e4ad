/*
 * Row of fm_front_group: a group of a page, with its parent group in pid.
 */
package com.brivitra.formservice.mvc.dao.model;

import java.util.Date;

import lombok.Data;

/**
 * A row of fm_front_group.
 */
@Data
public class AutoFmFrontGroup {

    private Long id;

    private Long templateId;

    private Long pageId;

    /**
     * Holds 0 for a group at the top of its page, as FrontGroupDTO states.
     */
    private Long pid;

    private String code;

    private String name;

    private Date createTime;

    private Date updateTime;
}
