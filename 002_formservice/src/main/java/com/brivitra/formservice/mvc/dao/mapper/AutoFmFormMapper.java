/*
 * CRUD mapper for AutoFmForm rows in the MyBatis Generator pattern: primary-key methods work on a
 * single Long id, and example methods work on whatever rows the AutoFmFormExample criteria match.
 */
package com.brivitra.formservice.mvc.dao.mapper;

import com.brivitra.formservice.mvc.dao.model.AutoFmForm;
import com.brivitra.formservice.mvc.dao.model.AutoFmFormExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoFmFormMapper {
    long countByExample(AutoFmFormExample example);

    /**
     * Returns the number of rows deleted, which is 0 when the id does not exist.
     */
    int deleteByPrimaryKey(Long id);

    int insert(AutoFmForm record);

    int insertSelective(AutoFmForm record);

    List<AutoFmForm> selectByExample(AutoFmFormExample example);

    AutoFmForm selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoFmForm record, @Param("example") AutoFmFormExample example);

    int updateByExample(@Param("record") AutoFmForm record, @Param("example") AutoFmFormExample example);

    int updateByPrimaryKeySelective(AutoFmForm record);

    int updateByPrimaryKey(AutoFmForm record);
}
