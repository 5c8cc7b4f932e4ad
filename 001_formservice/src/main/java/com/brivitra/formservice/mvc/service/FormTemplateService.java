/*
 * Declares endpoints to create, fetch by ID and update a form template under "/form/template".
 * Each endpoint returns the resulting FormTemplateDTO.
 */
package com.brivitra.formservice.mvc.service;

import com.brivitra.formservice.mvc.service.command.CreateFormTemplateCommand;
import com.brivitra.formservice.mvc.service.dto.FormTemplateDTO;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * create and update both accept a CreateFormTemplateCommand as the JSON body and differ only by
 * path. get instead reads the template ID from the "{id}" path segment using a GET request.
 */
@Api(tags = "表单模板服务接口")
@RequestMapping(value = "/form/template")
public interface FormTemplateService {

    /**
     * 创建表单模板
     * @param command
     * @return
     */
    @RequestMapping(value = "/create", method =  RequestMethod.POST)
    FormTemplateDTO create(@RequestBody CreateFormTemplateCommand command);

    /**
     * 根据ID查询获取表单模板
     * @param id
     * @return
     */
    @RequestMapping(value = "/query/{id}", method =  RequestMethod.GET)
    FormTemplateDTO get(@PathVariable(name = "id") Long id);

    /**
     * 更新表单模板
     * @param command
     * @return
     */
    @RequestMapping(value = "/update", method =  RequestMethod.POST)
    FormTemplateDTO update(@RequestBody CreateFormTemplateCommand command);

}
