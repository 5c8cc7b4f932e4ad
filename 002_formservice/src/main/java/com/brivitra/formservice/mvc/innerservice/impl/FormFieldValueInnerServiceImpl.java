/*
 * Reads and writes the values entered into a form's fields, with each row keyed by form id and
 * field id. Lookups and deletes filter on the form id. batchUpdate rewrites only the value of
 * existing rows, batchSaveOrUpdate chooses between update and insert for each entry, and
 * batchInsert writes a whole list in one mapper call. The two update methods are transactional, so
 * when called through the Spring proxy, a failing entry rolls back the rows already written in
 * that call.
 */
package com.brivitra.formservice.mvc.innerservice.impl;

import com.brivitra.formservice.mvc.dal.mapper.FormValueDalMapper;
import com.brivitra.formservice.mvc.dao.model.AutoFmFormValue;
import com.brivitra.formservice.mvc.dao.model.AutoFmFormValueExample;
import com.brivitra.formservice.mvc.innerservice.FormFieldValueInnerService;
import com.brivitra.formservice.mvc.service.dto.FormFieldValueDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 表单字段值
 */
@Service
public class FormFieldValueInnerServiceImpl extends BaseInnerServiceImpl<Long, AutoFmFormValue> implements FormFieldValueInnerService {

    @Autowired
    private FormValueDalMapper formValueDalMapper;

    @Override
    Object getMapper() {
        return formValueDalMapper;
    }

    @Override
    public void deleteByFormId(Long formId) {
        formValueDalMapper.deleteByFormId(formId);
    }

    @Override
    public List<AutoFmFormValue> findFormValuesByFormId(Long formId) {
        AutoFmFormValueExample example = new AutoFmFormValueExample();
        example.createCriteria().andFormIdEqualTo(formId);
        return formValueDalMapper.selectByExample(example);
    }

    @Override
    @Transactional
    public void batchUpdate(List<FormFieldValueDTO> list) {
        list.stream().forEach(e -> {
            AutoFmFormValue record = new AutoFmFormValue();
            // Only value is set, so the selective update leaves every other column unchanged,
            // including the update time.
            record.setValue(e.getValue());
            AutoFmFormValueExample example = new AutoFmFormValueExample();
            example.createCriteria().andFormIdEqualTo(e.getFormId()).andFieldIdEqualTo(e.getFieldId());
            formValueDalMapper.updateByExampleSelective(record, example);
        });
    }

    @Override
    @Transactional
    public void batchSaveOrUpdate(List<FormFieldValueDTO> list) {
        Date now = new Date();
        list.stream().forEach(e -> {
            AutoFmFormValueExample example = new AutoFmFormValueExample();
            example.createCriteria().andFormIdEqualTo(e.getFormId()).andFieldIdEqualTo(e.getFieldId());
            // Example: for form 5, an entry for field 7 that already has a row is updated, while
            // an entry for field 8 with no row is inserted. If more than one row matches, all of
            // them are updated.
            List<AutoFmFormValue> autoFmFormValues = formValueDalMapper.selectByExample(example);
            if (autoFmFormValues.size() > 0) {
                AutoFmFormValue record = new AutoFmFormValue();
                record.setValue(e.getValue());
                record.setUpdateTime(now);
                formValueDalMapper.updateByExampleSelective(record, example);
            } else {
                AutoFmFormValue autoFmFormValue = new AutoFmFormValue();
                BeanUtils.copyProperties(e, autoFmFormValue);
                autoFmFormValue.setCreateTime(now);
                autoFmFormValue.setUpdateTime(now);
                // Inserts through the base class's reflective insertSelective, not by calling the
                // DAL mapper directly.
                add(autoFmFormValue);
            }
        });
    }

    @Override
    public List<FormFieldValueDTO> batchInsert(List<FormFieldValueDTO> items) {
        Date now = new Date();
        List<FormFieldValueDTO> list = new ArrayList<>();
        List<AutoFmFormValue> formValues = new ArrayList<>();
        items.stream().forEach(item -> {
            AutoFmFormValue autoFmFormValue = new AutoFmFormValue();
            BeanUtils.copyProperties(item, autoFmFormValue);
            autoFmFormValue.setCreateTime(now);
            autoFmFormValue.setUpdateTime(now);
            formValues.add(autoFmFormValue);
        });
        // An empty input skips the database call, and the method then returns an empty list.
        if (!formValues.isEmpty()) {
            formValueDalMapper.batchInsert(formValues);
        }
        // The DTOs are built from the entities after the insert, keeping the input order.
        formValues.stream().forEach(e -> {
            FormFieldValueDTO dto = new FormFieldValueDTO();
            BeanUtils.copyProperties(e, dto);
            list.add(dto);
        });
        return list;
    }

    @Override
    Class<AutoFmFormValue> getModelClass() {
        return AutoFmFormValue.class;
    }
}
