/*
 * Row of fm_template: a template's id and name, with its timestamps.
 */
package com.brivitra.formservice.mvc.dao.model;

import java.util.Date;

import lombok.Data;

/**
 * A row of fm_template.
 */
@Data
public class AutoFmTemplate {

    private Long id;

    private String name;

    private Date createTime;

    private Date updateTime;
}
