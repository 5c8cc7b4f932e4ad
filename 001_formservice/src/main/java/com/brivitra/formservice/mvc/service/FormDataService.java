/*
 * Declares the HTTP contract for a form's lifecycle: creating a form, filling in its field values
 * and files, reading fields and data, and validating the data. It uses Spring MVC mapping
 * annotations and Swagger tags. Entry comes in three variants that share one command type: a plain
 * entry, an entry that first deletes the form's existing data, and a merged entry with its own
 * command. Validation can cover a whole form by ID, a chosen subset of fields, or submitted field
 * content. Each returns a CheckFormFieldResultDTO.
 */
package com.brivitra.formservice.mvc.service;

import com.brivitra.formservice.mvc.service.command.CreateFormCommand;
import com.brivitra.formservice.mvc.service.command.EntryFormFieldValueCommand;
import com.brivitra.formservice.mvc.service.command.EntryMergeFieldValueCommand;
import com.brivitra.formservice.mvc.service.command.FileCommand;
import com.brivitra.formservice.mvc.service.condition.FieldCheckCondition;
import com.brivitra.formservice.mvc.service.condition.FieldContentCheckCondition;
import com.brivitra.formservice.mvc.service.dto.CheckFormFieldResultDTO;
import com.brivitra.formservice.mvc.service.dto.FormDTO;
import com.brivitra.formservice.mvc.service.dto.FormFieldDTO;
import com.brivitra.formservice.mvc.service.dto.FormFieldDataDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Every method path is appended to the type-level prefix "/form/data", so check resolves to GET
 * /form/data/check/{formId}. The literal "/check/fields" and "/check/field-content" routes are
 * POST, which keeps them apart from the GET template with the same "/check/" start. Reads take IDs
 * or keys as path variables. Writes and the partial checks take a JSON request body.
 * getFileDataJsonStr takes all keys as one path segment string and returns JSON text, not a parsed
 * object.
 */
@Api(tags = "表单数据服务接口")
@RequestMapping(value = "/form/data")
public interface FormDataService {

    /**
     * 根据表单ID，查询表单字段列表
     * @param formId
     * @return
     */
    @RequestMapping(value = "/find-fields/{formId}", method = RequestMethod.GET)
    List<FormFieldDTO> findFormFields(@PathVariable(value = "formId") Long formId);

    /**
     * 根据表单ID, 查询表单数据列表
     * @param formId
     * @return
     */
    @RequestMapping(value = "/find-field-datas/{formId}", method = RequestMethod.GET)
    List<FormFieldDataDTO> findFormFieldData(@PathVariable(value = "formId") Long formId);

    /**
     * 根据文件KEY查询文件的JSON格式
     * @param keys
     * @return
     */
    @RequestMapping(value = "/file-data-json-str/{keys}", method = RequestMethod.GET)
    String getFileDataJsonStr(@PathVariable(value = "keys") String keys);

    /**
     * 创建表单
     * @param command 创建表单命令
     * @return
     */
    @ApiOperation(value = "创建表单")
    @RequestMapping(value = "/create-form", method = RequestMethod.POST)
    FormDTO createForm(@RequestBody CreateFormCommand command);

    /**
     * 表单数据录入
     * @param command 表单数据命令
     * @return
     */
    @RequestMapping(value = "/entry-field-values", method = RequestMethod.POST)
    Boolean entryFieldData(@RequestBody EntryFormFieldValueCommand command);

    /**
     * 表单数据录入, 录入前删除源数据
     * @param command
     * @return
     */
    @RequestMapping(value = "/del-entry-field-values", method = RequestMethod.POST)
    Boolean entryFieldDatasPriorDel(@RequestBody EntryFormFieldValueCommand command);

    /**
     * 表单数据录入, 字段合并后录入
     * @param command
     * @return
     */
    @RequestMapping(value = "/merge-entry-field-values", method = RequestMethod.POST)
    Boolean entryFieldMergeData(@RequestBody EntryMergeFieldValueCommand command);

    /**
     * 文件录入
     * @param command
     * @return
     */
    @RequestMapping(value = "/entry-files", method = RequestMethod.POST)
    Boolean entryFiles(@RequestBody FileCommand command);

    /**
     * 校验表单中的字段数据
     * @param formId 表单ID
     * @return
     */
    @RequestMapping(value = "/check/{formId}", method = RequestMethod.GET)
    CheckFormFieldResultDTO check(@PathVariable(value = "formId") Long formId);

    /**
     * 对表单中的部分字段数据进行校验
     * @param condition
     * @return
     */
    @RequestMapping(value = "/check/fields", method = RequestMethod.POST)
    CheckFormFieldResultDTO checkPart(@RequestBody FieldCheckCondition condition);

    /**
     * 对字段的填写内容进行校验
     * @param condition
     * @return
     */
    @RequestMapping(value = "/check/field-content", method = RequestMethod.POST)
    CheckFormFieldResultDTO checkFieldContent(@RequestBody FieldContentCheckCondition condition);

}
