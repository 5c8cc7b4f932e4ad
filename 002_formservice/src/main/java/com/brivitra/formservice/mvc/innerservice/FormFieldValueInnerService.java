package com.brivitra.formservice.mvc.innerservice;

import com.brivitra.formservice.mvc.dao.model.AutoFmFormValue;
import com.brivitra.formservice.mvc.service.dto.FormFieldValueDTO;

import java.util.List;

/**
 * 表单字段值
 */
public interface FormFieldValueInnerService extends BaseInnerService<Long, AutoFmFormValue> {

    /**
     * 根据formId删除FormValue
     *
     * @param formId
     */
    void deleteByFormId(Long formId);

    /**
     * 根据表单id查询字段值
     *
     * @param formId
     * @return
     */
    List<AutoFmFormValue> findFormValuesByFormId(Long formId);

    /**
     * 批量更新字段值
     *
     * @param list
     */
    void batchUpdate(List<FormFieldValueDTO> list);

    /**
     * 批量保存更新字段值
     *
     * @param list
     */
    void batchSaveOrUpdate(List<FormFieldValueDTO> list);

    /**
     * 批量插入字段值
     *
     * @param list
     */
    List<FormFieldValueDTO> batchInsert(List<FormFieldValueDTO> list);


}
