package com.brivitra.formservice.mvc.innerservice;

import com.brivitra.formservice.mvc.dao.model.AutoFmForm;
import com.brivitra.formservice.mvc.service.command.CreateFormCommand;
import com.brivitra.formservice.mvc.service.command.EntryFormFieldValueCommand;
import com.brivitra.formservice.mvc.service.condition.FieldCheckCondition;
import com.brivitra.formservice.mvc.service.condition.FieldContentCheckCondition;
import com.brivitra.formservice.mvc.service.dto.CheckFormFieldResultDTO;
import com.brivitra.formservice.mvc.service.dto.FormDTO;
import com.brivitra.formservice.mvc.service.dto.FormFieldDTO;
import com.brivitra.formservice.mvc.service.dto.FormFieldDataDTO;

import java.util.List;

/**
 * 表单
 */
public interface FormInnerService extends BaseInnerService<Long, AutoFmForm> {

    /**
     * 获取表单的字段
     *
     * @param formId
     * @return
     */
    List<FormFieldDTO> findFormFields(Long formId);

    /**
     * 创建表单模板
     *
     * @param createFormCommand
     * @return
     */
    FormDTO createForm(CreateFormCommand createFormCommand);

    /**
     * 查询表单中所有字段
     *
     * @param formId
     * @return
     */
    List<FormFieldDataDTO> findFormFieldData(Long formId);

    /**
     * 获取File字段中存储用户数据的字符串
     *
     * @param fieldId
     * @return
     */
    String getFileDataJsonStr(String fieldId);

    /**
     * 批量录入字段值
     *
     * @param command
     */
    void entryFieldData(EntryFormFieldValueCommand command);

    /**
     * 检查字段值
     *
     * @param formId
     * @return
     */
    CheckFormFieldResultDTO check(Long formId);

    /**
     * 检查指定字段值
     *
     * @param condition
     * @return
     */
    CheckFormFieldResultDTO checkPart(FieldCheckCondition condition);

  /**
   * 检测指定字段内容
   *
   * @param condition
   * @return
   */
  CheckFormFieldResultDTO checkFieldContent(FieldContentCheckCondition condition);

}
