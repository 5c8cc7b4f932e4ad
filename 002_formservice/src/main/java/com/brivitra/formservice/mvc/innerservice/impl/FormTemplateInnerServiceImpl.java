/*
 * Template service that gives the generic base class FormTemplateDalMapper and the AutoFmTemplate
 * model class, so inherited operations work on templates; it declares no operations of its own.
 */
package com.brivitra.formservice.mvc.innerservice.impl;

import com.brivitra.formservice.mvc.dal.mapper.FormTemplateDalMapper;
import com.brivitra.formservice.mvc.dao.model.AutoFmTemplate;
import com.brivitra.formservice.mvc.innerservice.FormTemplateInnerService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FormTemplateInnerServiceImpl extends BaseInnerServiceImpl<Long, AutoFmTemplate> implements FormTemplateInnerService {

    @Autowired
    private FormTemplateDalMapper formTemplateDalMapper;

    @Override
    Object getMapper() {
        return formTemplateDalMapper;
    }

    @Override
    Class<AutoFmTemplate> getModelClass() {
        return AutoFmTemplate.class;
    }
}
