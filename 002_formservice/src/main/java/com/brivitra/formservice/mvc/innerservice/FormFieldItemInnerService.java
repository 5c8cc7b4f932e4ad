/*
 * Declares the operations for field items (custom options), on top of the shared find, add and
 * update by primary key. It adds a batch save that returns the stored items as DTOs, and
 * example-based queries that return one item or a list.
 */
package com.brivitra.formservice.mvc.innerservice;

import com.brivitra.formservice.mvc.dao.model.AutoFmFieldItem;
import com.brivitra.formservice.mvc.dao.model.AutoFmFieldItemExample;
import com.brivitra.formservice.mvc.service.dto.FormFieldItemDTO;

import java.util.List;

public interface FormFieldItemInnerService extends BaseInnerService<Long, AutoFmFieldItem> {

    /**
     * 保存自定义选项
     *
     * @param items
     * @return
     */
    List<FormFieldItemDTO> saveItems(List<FormFieldItemDTO> items);

    /**
     * 根据条件查询
     *
     * @param example
     * @return
     */
    FormFieldItemDTO getFieldItemByExample(AutoFmFieldItemExample example);

    /**
     * 根据条件查询
     */
    List<FormFieldItemDTO> getsFieldItemByExample(AutoFmFieldItemExample example);

}
