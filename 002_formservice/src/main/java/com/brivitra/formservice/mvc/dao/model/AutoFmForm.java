/*
 * Row of fm_form: a form and the template it was made from.
 */
package com.brivitra.formservice.mvc.dao.model;

import java.util.Date;

import lombok.Data;

/**
 * A row of fm_form.
 */
@Data
public class AutoFmForm {

    private Long id;

    private Long templateId;

    private Date createTime;

    private Date updateTime;
}
