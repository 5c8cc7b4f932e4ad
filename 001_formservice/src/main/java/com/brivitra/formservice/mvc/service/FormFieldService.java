/*
 * Declares the HTTP contract for managing form field definitions and their related data. This
 * covers fields, their selectable items, which can form a parent-child tree or link to an external
 * ID, and their validation rules. Lookups work by field ID, field code, custom code, item code,
 * parent item ID, external ID, template ID, or front-end page ID or code. Template-scoped delete
 * endpoints remove items and rules by template ID, while fields are deleted by a list of custom
 * codes.
 */
package com.brivitra.formservice.mvc.service;

import com.brivitra.formservice.mvc.service.command.EntryFieldValidRuleCommand;
import com.brivitra.formservice.mvc.service.command.EntryFormFieldItemCommand;
import com.brivitra.formservice.mvc.service.command.QueryFieldCommand;
import com.brivitra.formservice.mvc.service.command.QueryFieldItemCommand;
import com.brivitra.formservice.mvc.service.command.TemplateAddFieldCommand;
import com.brivitra.formservice.mvc.service.command.UpdateFieldCommand;
import com.brivitra.formservice.mvc.service.command.UpdateFieldValueCommand;
import com.brivitra.formservice.mvc.service.condition.FrontFieldIdCondition;
import com.brivitra.formservice.mvc.service.dto.FieldValidRuleDTO;
import com.brivitra.formservice.mvc.service.dto.FormFieldDTO;
import com.brivitra.formservice.mvc.service.dto.FormFieldItemDTO;

import io.swagger.annotations.Api;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Paths sit under "/form/field". In "/get-field/customCode" the last segment is literal text, not
 * a variable, so the lookup criteria travel in the QueryFieldCommand body. By contrast,
 * "/get-fielditem/{customCode}" takes the code from the path. findFormFields here filters by
 * template ID, while the method of the same name under "/form/data" takes a form ID.
 * deleteFieldinfoByCoustomCode is an HTTP DELETE whose codes come in the JSON body as a string
 * array. The two page-field finders share the FrontFieldIdCondition type, with one matching on
 * page ID and the other on page code.
 */
@Api(tags = "表单字段服务接口")
@RequestMapping(value = "/form/field")
public interface FormFieldService {

    /**
     * 录入字段的可用选项
     * @param command
     * @return
     */
    @RequestMapping(value = "/entry-items", method = RequestMethod.POST)
    List<FormFieldItemDTO> entryItems(@RequestBody EntryFormFieldItemCommand command);

    /**
     * 新增字段信息
     * @param command
     * @return
     */
    @RequestMapping(value = "/entry-fields", method = RequestMethod.POST)
    List<FormFieldDTO> entryFields(@RequestBody TemplateAddFieldCommand command);

    /**
     * 获取字段
     * @param command
     * @return
     */
    @RequestMapping(value = "/get-field/customCode", method = RequestMethod.POST)
    FormFieldDTO getFormField(@RequestBody QueryFieldCommand command);

    /**
     * 根据字段Code取字段
     * @param code
     * @return
     */
    @RequestMapping(value = "/get-field/code/{code}", method = RequestMethod.GET)
    FormFieldDTO getFormFieldByCode(@PathVariable(value = "code")String code);

    /**
     * 获取单个字段可选项
     * @param customCode
     * @return
     */
    @RequestMapping(value = "/get-fielditem/{customCode}", method = RequestMethod.GET)
    FormFieldItemDTO getFormFieldItem(@PathVariable(value = "customCode") String customCode);

    /**
     * 根据ItemCode获取可选项
     * @param code
     * @return
     */
    @RequestMapping(value = "/get-fielditemcode/{code}", method = RequestMethod.GET)
    FormFieldItemDTO getFormFieldItemCode(@PathVariable(value = "code") String code);


    /**
     * 根据字段ID, 查询下面的可用选项列表
     * @param fieldId
     * @return
     */
    @RequestMapping(value = "/find-fielditem/fieldId/{fieldId}", method = RequestMethod.GET)
    List<FormFieldItemDTO> findFormFieldItemByFieldId(@PathVariable(value = "fieldId") Long fieldId);

    /**
     * 根据上级选项ID, 查询其下级的可用选项列表
     * @param itemPid
     * @return
     */
    @RequestMapping(value = "/find-fielditem/pid/{itemPid}", method = RequestMethod.GET)
    List<FormFieldItemDTO> findFormFieldItemByItemPid(@PathVariable(value = "itemPid") Long itemPid);

    /**
     * 根据条件取fielditem列表
     * @param command
     * @return
     */
    @RequestMapping(value = "/find-fielditem/list", method = RequestMethod.POST)
    List<FormFieldItemDTO> findFormFieldItemList(@RequestBody QueryFieldItemCommand command);

    /**
     * 根据外联ID, 查询对应的可用选项。
     * @param externalPid
     * @return
     */
    @RequestMapping(value = "/find-fielditem/externalPid/{externalPid}", method = RequestMethod.GET)
    List<FormFieldItemDTO> findFormFieldItemByExternalPid(@PathVariable(value = "externalPid") Long externalPid);

    /**
     * 插入字段规则
     * @param command
     * @return
     */
    @RequestMapping(value = "/entry-rules", method = RequestMethod.POST)
    Boolean entryRules(@RequestBody EntryFieldValidRuleCommand command);

    /**
     * 根据字段Code, 查询下面的字段规则列表
     * @param fieldCode
     * @return
     */
    @RequestMapping(value = "/find-rules/{fieldCode}", method = RequestMethod.GET)
    List<FieldValidRuleDTO> findFormFieldValidRule(@PathVariable(value = "fieldCode") String fieldCode);

    /**
     * 通过模板ID获取字段列表
     * @return
     */
    @RequestMapping(value = "/find-fields/{templateId}", method = RequestMethod.GET)
    List<FormFieldDTO> findFormFields(@PathVariable(value = "templateId")Long templateId);

    /**
     * 更新字段指定属性
     * @param command
     * @return
     */
    @RequestMapping(value = "/update-field-values",method = RequestMethod.POST)
    Boolean updateFieldValues(@RequestBody UpdateFieldValueCommand command);

    /**
     * 通过字段CODE来删除字段
     * @param command
     * @return
     */
    @RequestMapping(value = "/delete-fields",method = RequestMethod.DELETE)
    Boolean deleteFieldinfoByCoustomCode(@RequestBody List<String> command);

    /**
     * 通过模板ID来删除字段可选项
     * @param templateId
     * @return
     */
    @RequestMapping(value = "/delete-items/{templateId}",method = RequestMethod.DELETE)
    Boolean deleteitemInfoByTemplateId(@PathVariable(value = "templateId")Long templateId);

    /**
     * 通过模板ID来删除字段校验规则
     * @param templateId
     * @return
     */
    @RequestMapping(value = "/delete-valids/{templateId}",method = RequestMethod.DELETE)
    Boolean deletevalidInfoByTemplateId(@PathVariable(value = "templateId")Long templateId);

    /**
     * 更新字段信息
     * @param command
     * @return
     */
    @RequestMapping(value = "/update-fields",method = RequestMethod.POST)
    List<FormFieldDTO> updateFieldList(@RequestBody UpdateFieldCommand command);

    /**
     * 通过前端页面ID 取表单字段列表
     * @param condition
     * @return
     */
    @RequestMapping(value = "/find-page-fields", method = RequestMethod.POST)
    List<FormFieldDTO> findPageFormFields(@RequestBody FrontFieldIdCondition condition);

    /**
     * 通过前端页面code 取表单字段列表
     * @param condition
     * @return
     */
    @RequestMapping(value = "/find-page-fields-by-pagecode", method = RequestMethod.POST)
    List<FormFieldDTO> findPageFormFieldsByPageCode(@RequestBody FrontFieldIdCondition condition);

    /**
     * 根据值取可选项Code
     * @param value
     * @return
     */
    @RequestMapping(value = "/search_item_code_by_value/{value}", method = RequestMethod.GET)
    String searchItemCodeByValue(@PathVariable(name = "value") String value);

}
