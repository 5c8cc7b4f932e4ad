/*
 * Declares read endpoints for entered field values. They list values by form ID, resolve a form ID
 * from a field/form condition, and fetch values matching a query condition.
 */
package com.brivitra.formservice.mvc.service;

import com.brivitra.formservice.mvc.service.condition.FieldFormCondition;
import com.brivitra.formservice.mvc.service.condition.QueryFormFieldValueCondition;
import com.brivitra.formservice.mvc.service.dto.FormFieldValueCodeDto;
import com.brivitra.formservice.mvc.service.dto.FormFieldValueDTO;
import com.brivitra.formservice.mvc.service.dto.FormIdDTO;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

public interface FormFieldValueService {

    /**
     * 根据表单ID, 查询表单字段值列表
     * @param id
     * @return
     */
    @RequestMapping(value = "/find-field-values/{formId}", method = RequestMethod.GET)
    List<FormFieldValueDTO> findFormFieldValueData(@PathVariable(value = "formId") Long id);


    /**
     * 找到表单id
     * @param condition
     * @return
     */
    @RequestMapping(value = "find-form_id",method = RequestMethod.POST)
    FormIdDTO findFormId(@RequestBody FieldFormCondition condition);

    /**
     * 取得录入的字段值
     * @param condition
     * @return
     */
    @RequestMapping(value = "/get-field-value", method =  RequestMethod.POST)
    List<FormFieldValueCodeDto> getFieldValueByHashCode(@RequestBody QueryFormFieldValueCondition condition);
}
