package com.brivitra.formservice.mvc.innerservice;

import com.brivitra.formservice.mvc.dao.model.AutoFmField;
import com.brivitra.formservice.mvc.dao.model.AutoFmFieldExample;
import com.brivitra.formservice.mvc.service.command.UpdateFieldCommand;
import com.brivitra.formservice.mvc.service.dto.FormFieldDTO;

import java.util.List;

/**
 * 表单字段项
 */
public interface FormFieldInnerService extends BaseInnerService<Long, AutoFmField> {

    /**
     * 根据条件获取
     *
     * @param example
     * @return
     */
    List<FormFieldDTO> findFormFieldsByExample(AutoFmFieldExample example);

    /**
     * 根据条件查询
     *
     * @param example
     * @return
     */
    FormFieldDTO getFormFieldByExample(AutoFmFieldExample example);

    /**
     * 保存字段
     *
     * @param fields
     * @return
     */
    List<FormFieldDTO> saveFields(List<FormFieldDTO> fields);

    /**
     * 根据自定义key字段删除
     *
     * @param customCodes
     */
    void deleteFields(List<String> customCodes);

    /**
     * 根据模板id 删除相对应的字段
     *
     * @param templateId
     */
    void deleteItems(Long templateId);

    /**
     * 修改字段内容信息
     *
     * @param command
     * @return
     */
    List<FormFieldDTO> updateFields(UpdateFieldCommand command);


}
