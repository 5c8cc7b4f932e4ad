/*
 * Adds two statements to the field-item mapper: a batch insert of AutoFmFieldItem rows, with the
 * list bound under the name list, and a delete keyed by template id.
 */
package com.brivitra.formservice.mvc.dal.mapper;

import com.brivitra.formservice.mvc.dao.mapper.AutoFmFieldItemMapper;
import com.brivitra.formservice.mvc.dao.model.AutoFmFieldItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FormFieldItemDalMapper extends AutoFmFieldItemMapper {

    /**
     * 批量插入自定义字段枚举数据
     *
     * @param fieldItemList 自定义字段枚举值列表
     */
    void insertList(@Param(value = "list") List<AutoFmFieldItem> fieldItemList);

    /**
     * 删除模板自定义字段枚举数据
     *
     * @param templateId 模板id
     */
    void deleteItems(@Param(value = "templateId") Long templateId);
}
