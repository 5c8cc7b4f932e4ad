/*
 * Row of fm_form_file: a stored file's key and url, with its timestamps.
 */
package com.brivitra.formservice.mvc.dao.model;

import java.util.Date;

import lombok.Data;

/**
 * A row of fm_form_file.
 */
@Data
public class AutoFmFormFile {

    private Long id;

    private String key;

    private String url;

    private Date createTime;

    private Date updateTime;
}
