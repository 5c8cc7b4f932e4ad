/*
 * Persists form fields. Generic CRUD goes through the reflective base class using the generated
 * field mapper, while example queries, inserts and full-row updates call that mapper directly, and
 * deletes go to the DAL mappers. Entities and DTOs are converted both ways with
 * BeanUtils.copyProperties, which copies only same-named properties, so a property missing on
 * either side is left unset.
 */
package com.brivitra.formservice.mvc.innerservice.impl;

import com.brivitra.formservice.mvc.dal.mapper.FormFieldDalMapper;
import com.brivitra.formservice.mvc.dal.mapper.FormFieldItemDalMapper;
import com.brivitra.formservice.mvc.dao.mapper.AutoFmFieldMapper;
import com.brivitra.formservice.mvc.dao.model.AutoFmField;
import com.brivitra.formservice.mvc.dao.model.AutoFmFieldExample;
import com.brivitra.formservice.mvc.innerservice.FormFieldInnerService;
import com.brivitra.formservice.mvc.service.command.UpdateFieldCommand;
import com.brivitra.formservice.mvc.service.dto.FormFieldDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 表单字段项
 */
@Service
public class FormFieldInnerServiceImpl extends BaseInnerServiceImpl<Long, AutoFmField> implements FormFieldInnerService {

    @Autowired
    private AutoFmFieldMapper autoFmFieldMapper;
    @Autowired
    private FormFieldDalMapper formFieldDalMapper;
    @Autowired
    private FormFieldItemDalMapper formFieldItemDalMapper;

    @Override
    Object getMapper() {
        return autoFmFieldMapper;
    }

    @Override
    public List<FormFieldDTO> findFormFieldsByExample(AutoFmFieldExample fieldExample) {
        // An empty result gives an empty list, and the DTOs keep the order the mapper returns.
        return autoFmFieldMapper.selectByExample(fieldExample).stream().map((e) -> {
            FormFieldDTO dto = new FormFieldDTO();
            BeanUtils.copyProperties(e, dto);
            return dto;
        }).collect(Collectors.toList());
    }

    @Override
    public FormFieldDTO getFormFieldByExample(AutoFmFieldExample example) {
        List<AutoFmField> list = autoFmFieldMapper.selectByExample(example);
        // Only the first matching row is returned; further matches are ignored, and no match
        // returns null.
        if (list.size() > 0) {
            FormFieldDTO dto = new FormFieldDTO();
            BeanUtils.copyProperties(list.get(0), dto);
            return dto;
        }
        return null;
    }


    @Override
    public List<FormFieldDTO> saveFields(List<FormFieldDTO> fields) {
        // One timestamp covers the whole batch, so every field saved in a call shares the same
        // create and update time.
        Date now = new Date();
        List<FormFieldDTO> list = new ArrayList<>();
        fields.stream().forEach(field -> {
            AutoFmField autoFmField = new AutoFmField();
            BeanUtils.copyProperties(field, autoFmField);
            autoFmField.setCreateTime(now);
            autoFmField.setUpdateTime(now);
            autoFmFieldMapper.insert(autoFmField);
            // The DTO is copied from the entity after the insert, so whatever the insert leaves on
            // the entity appears in the result.
            FormFieldDTO dto = new FormFieldDTO();
            BeanUtils.copyProperties(autoFmField, dto);
            list.add(dto);
        });
        return list;
    }

    @Override
    public void deleteFields(List<String> customCodes) {
        formFieldDalMapper.deleteFieldsByCustomCode(customCodes);
    }

    @Override
    public void deleteItems(Long templateId) {
        formFieldItemDalMapper.deleteItems(templateId);
    }

    @Override
    public List<FormFieldDTO> updateFields(UpdateFieldCommand command) {

        List<FormFieldDTO> fields = command.getFields();
        fields.stream().forEach(e -> {
            AutoFmField autoFmField = new AutoFmField();
            BeanUtils.copyProperties(e, autoFmField);
            autoFmField.setUpdateTime(new Date());
            // Unlike the selective update that update() uses, this writes every column from the
            // entity, including null properties.
            autoFmFieldMapper.updateByPrimaryKey(autoFmField);
        });
        // The input DTOs are returned as given; the update time set on each entity is not copied
        // back to them.
        return fields;
    }


    @Override
    Class<AutoFmField> getModelClass() {
        return AutoFmField.class;
    }
}
