package com.brivitra.formservice.mvc.innerservice;

import com.brivitra.formservice.mvc.dao.model.AutoFmTemplate;

/**
 * 表单模板
 */
public interface FormTemplateInnerService extends BaseInnerService<Long, AutoFmTemplate> {

}
