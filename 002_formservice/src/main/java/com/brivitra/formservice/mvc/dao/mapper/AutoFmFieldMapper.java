/*
 * MyBatis Generator-style CRUD mapper for AutoFmField rows: writes return affected row counts,
 * counts return long, and AutoFmFieldExample supplies the criteria for bulk select and update.
 */
package com.brivitra.formservice.mvc.dao.mapper;

import com.brivitra.formservice.mvc.dao.model.AutoFmField;
import com.brivitra.formservice.mvc.dao.model.AutoFmFieldExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoFmFieldMapper {
    long countByExample(AutoFmFieldExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AutoFmField record);

    /**
     * Unlike insert, insertSelective leaves out null fields, so column defaults apply to them.
     */
    int insertSelective(AutoFmField record);

    List<AutoFmField> selectByExample(AutoFmFieldExample example);

    AutoFmField selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoFmField record, @Param("example") AutoFmFieldExample example);

    int updateByExample(@Param("record") AutoFmField record, @Param("example") AutoFmFieldExample example);

    int updateByPrimaryKeySelective(AutoFmField record);

    int updateByPrimaryKey(AutoFmField record);
}
