/*
 * MyBatis Generator-style CRUD mapper for AutoFmFrontGroup rows, extended by FmFrontGroupDalMapper
 * with a delete by template id. AutoFmFrontGroupExample holds the criteria for count, select and
 * update.
 */
package com.brivitra.formservice.mvc.dao.mapper;

import com.brivitra.formservice.mvc.dao.model.AutoFmFrontGroup;
import com.brivitra.formservice.mvc.dao.model.AutoFmFrontGroupExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoFmFrontGroupMapper {
    long countByExample(AutoFmFrontGroupExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AutoFmFrontGroup record);

    int insertSelective(AutoFmFrontGroup record);

    List<AutoFmFrontGroup> selectByExample(AutoFmFrontGroupExample example);

    AutoFmFrontGroup selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoFmFrontGroup record, @Param("example") AutoFmFrontGroupExample example);

    int updateByExample(@Param("record") AutoFmFrontGroup record, @Param("example") AutoFmFrontGroupExample example);

    int updateByPrimaryKeySelective(AutoFmFrontGroup record);

    int updateByPrimaryKey(AutoFmFrontGroup record);
}
