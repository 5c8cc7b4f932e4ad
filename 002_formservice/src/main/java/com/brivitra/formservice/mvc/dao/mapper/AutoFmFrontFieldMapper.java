/*
 * MyBatis Generator-style CRUD mapper for AutoFmFrontField rows, extended by FmFrontFieldDalMapper
 * with a delete by template id. AutoFmFrontFieldExample supplies the where criteria for count,
 * select and update.
 */
package com.brivitra.formservice.mvc.dao.mapper;

import com.brivitra.formservice.mvc.dao.model.AutoFmFrontField;
import com.brivitra.formservice.mvc.dao.model.AutoFmFrontFieldExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoFmFrontFieldMapper {
    long countByExample(AutoFmFrontFieldExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AutoFmFrontField record);

    int insertSelective(AutoFmFrontField record);

    List<AutoFmFrontField> selectByExample(AutoFmFrontFieldExample example);

    AutoFmFrontField selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoFmFrontField record, @Param("example") AutoFmFrontFieldExample example);

    int updateByExample(@Param("record") AutoFmFrontField record, @Param("example") AutoFmFrontFieldExample example);

    /**
     * The selective update by id sets only the record's non-null fields, while updateByPrimaryKey
     * overwrites every column.
     */
    int updateByPrimaryKeySelective(AutoFmFrontField record);

    int updateByPrimaryKey(AutoFmFrontField record);
}
