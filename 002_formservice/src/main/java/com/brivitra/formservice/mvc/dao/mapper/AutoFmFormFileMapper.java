/*
 * MyBatis Generator-style CRUD mapper for AutoFmFormFile rows keyed by a Long id, with
 * AutoFmFormFileExample holding the criteria for bulk count, select and update.
 */
package com.brivitra.formservice.mvc.dao.mapper;

import com.brivitra.formservice.mvc.dao.model.AutoFmFormFile;
import com.brivitra.formservice.mvc.dao.model.AutoFmFormFileExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoFmFormFileMapper {
    long countByExample(AutoFmFormFileExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AutoFmFormFile record);

    int insertSelective(AutoFmFormFile record);

    List<AutoFmFormFile> selectByExample(AutoFmFormFileExample example);

    /**
     * Returns null when no row has the given id.
     */
    AutoFmFormFile selectByPrimaryKey(Long id);

    /**
     * updateByExample writes every column, nulls included; the Selective form skips null fields.
     */
    int updateByExampleSelective(@Param("record") AutoFmFormFile record, @Param("example") AutoFmFormFileExample example);

    int updateByExample(@Param("record") AutoFmFormFile record, @Param("example") AutoFmFormFileExample example);

    int updateByPrimaryKeySelective(AutoFmFormFile record);

    int updateByPrimaryKey(AutoFmFormFile record);
}
