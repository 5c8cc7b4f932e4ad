/*
 * Example-based CRUD mapper for AutoFmFieldItem rows in the MyBatis Generator style. An
 * AutoFmFieldItemExample carries the where criteria for count, select and update, while the
 * primary-key methods act on one Long id.
 */
package com.brivitra.formservice.mvc.dao.mapper;

import com.brivitra.formservice.mvc.dao.model.AutoFmFieldItem;
import com.brivitra.formservice.mvc.dao.model.AutoFmFieldItemExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoFmFieldItemMapper {
    long countByExample(AutoFmFieldItemExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AutoFmFieldItem record);

    int insertSelective(AutoFmFieldItem record);

    List<AutoFmFieldItem> selectByExample(AutoFmFieldItemExample example);

    AutoFmFieldItem selectByPrimaryKey(Long id);

    /**
     * The Selective form updates only the record's non-null fields, on every row the example
     * matches.
     */
    int updateByExampleSelective(@Param("record") AutoFmFieldItem record, @Param("example") AutoFmFieldItemExample example);

    int updateByExample(@Param("record") AutoFmFieldItem record, @Param("example") AutoFmFieldItemExample example);

    int updateByPrimaryKeySelective(AutoFmFieldItem record);

    int updateByPrimaryKey(AutoFmFieldItem record);
}
