package com.brivitra.formservice.mvc.dal.mapper;

import com.brivitra.formservice.mvc.dao.mapper.AutoFmFormValueMapper;
import com.brivitra.formservice.mvc.dao.model.AutoFmFormValue;
import com.brivitra.formservice.mvc.service.dto.FormFieldDataDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Adds form-level operations to Auto value CRUD. batchInsert binds "list".
 * deleteFieldValueByFieldIds deletes only the given field ids within one form.
 */
public interface FormValueDalMapper extends AutoFmFormValueMapper {

    /**
     * 条件查询
     *
     * @param formId 表单id
     * @return 表单字段值数据
     */
    List<FormFieldDataDTO> findFormFieldData(@Param(value = "formId") Long formId);

    /**
     * 根据表单id删除数据
     *
     * @param formId 表单id
     */
    void deleteByFormId(@Param(value = "formId") Long formId);

    /**
     * 批量插入自定义字段值
     *
     * @param fieldValueList 字段值集合
     */
    void batchInsert(@Param(value = "list") List<AutoFmFormValue> fieldValueList);

    /**
     * 根据表单id和字段id集合删除数据
     *
     * @param formId 表单id
     * @param fieldIds 自定义字段id集合
     */
    void deleteFieldValueByFieldIds(@Param(value = "formId") Long formId,@Param(value = "fieldIds") List<Long> fieldIds);
}
