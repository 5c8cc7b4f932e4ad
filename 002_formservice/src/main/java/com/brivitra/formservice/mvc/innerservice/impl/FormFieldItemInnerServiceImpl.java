/*
 * Saves and reads field items through the item DAL mapper. Saving converts all DTOs first, writes
 * them with a single insertList call, then converts the same entity objects back, so the returned
 * DTOs follow the input order.
 */
package com.brivitra.formservice.mvc.innerservice.impl;

import com.brivitra.formservice.mvc.dal.mapper.FormFieldItemDalMapper;
import com.brivitra.formservice.mvc.dao.model.AutoFmFieldItem;
import com.brivitra.formservice.mvc.dao.model.AutoFmFieldItemExample;
import com.brivitra.formservice.mvc.innerservice.FormFieldItemInnerService;
import com.brivitra.formservice.mvc.service.dto.FormFieldItemDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FormFieldItemInnerServiceImpl extends BaseInnerServiceImpl<Long, AutoFmFieldItem> implements
    FormFieldItemInnerService {

    @Autowired
    private FormFieldItemDalMapper formFieldItemDalMapper;

    /**
     * This mapper is also the target of the reflective primary-key methods that the base class
     * resolves.
     */
    @Override
    Object getMapper() {
        return formFieldItemDalMapper;
    }

    @Override
    Class<AutoFmFieldItem> getModelClass() {
        return AutoFmFieldItem.class;
    }

    @Override
    public List<FormFieldItemDTO> saveItems(List<FormFieldItemDTO> items) {
        // Shared timestamp, so every item in one call gets the same create and update time.
        Date now = new Date();
        List<FormFieldItemDTO> list = new ArrayList<>();
        List<AutoFmFieldItem> autoFmFieldItems = new ArrayList<>();
        items.stream().forEach(item -> {
            AutoFmFieldItem autoFmFieldItem = new AutoFmFieldItem();
            BeanUtils.copyProperties(item, autoFmFieldItem);
            autoFmFieldItem.setCreateTime(now);
            autoFmFieldItem.setUpdateTime(now);
            autoFmFieldItems.add(autoFmFieldItem);
        });
        // The entities are collected before this single batch call, and the conversion back uses
        // these same objects, so any values the insert sets on them appear in the returned DTOs.
        formFieldItemDalMapper.insertList(autoFmFieldItems);
        autoFmFieldItems.stream().forEach(e -> {
            FormFieldItemDTO dto = new FormFieldItemDTO();
            BeanUtils.copyProperties(e, dto);
            list.add(dto);
        });

        return list;
    }

    @Override
    public FormFieldItemDTO getFieldItemByExample(AutoFmFieldItemExample example) {
        List<AutoFmFieldItem> list = formFieldItemDalMapper.selectByExample(example);

        // Only the first match is returned; no match returns null.
        if (list.size() > 0) {
            FormFieldItemDTO dto = new FormFieldItemDTO();
            BeanUtils.copyProperties(list.get(0), dto);
            return dto;
        }
        return null;
    }

    @Override
    public List<FormFieldItemDTO> getsFieldItemByExample(AutoFmFieldItemExample example) {
        List<AutoFmFieldItem> autoFmFieldItems = formFieldItemDalMapper.selectByExample(example);
        List<FormFieldItemDTO> formFieldItemDTOS = new ArrayList<>();
        // A null or empty query result leaves the list empty, so callers never receive null.
        if (autoFmFieldItems != null && autoFmFieldItems.size() != 0) {
            formFieldItemDTOS = autoFmFieldItems.stream().map(autoFmFieldItem -> {
                FormFieldItemDTO formFieldItemDTO = new FormFieldItemDTO();
                BeanUtils.copyProperties(autoFmFieldItem, formFieldItemDTO);
                return formFieldItemDTO;
            }).collect(Collectors.toList());
        }
        return formFieldItemDTOS;
    }
}
