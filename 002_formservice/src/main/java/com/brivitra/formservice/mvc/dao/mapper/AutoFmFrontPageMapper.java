/*
 * MyBatis Generator-style CRUD mapper for AutoFmFrontPage rows, extended by FmFrontPageDalMapper
 * with a delete by template id. Primary-key methods act on one Long id; example methods act on the
 * rows AutoFmFrontPageExample matches.
 */
package com.brivitra.formservice.mvc.dao.mapper;

import com.brivitra.formservice.mvc.dao.model.AutoFmFrontPage;
import com.brivitra.formservice.mvc.dao.model.AutoFmFrontPageExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoFmFrontPageMapper {
    /**
     * Counts the rows that match the example's criteria and returns the count as a long rather
     * than an int.
     */
    long countByExample(AutoFmFrontPageExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AutoFmFrontPage record);

    int insertSelective(AutoFmFrontPage record);

    List<AutoFmFrontPage> selectByExample(AutoFmFrontPageExample example);

    AutoFmFrontPage selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoFmFrontPage record, @Param("example") AutoFmFrontPageExample example);

    int updateByExample(@Param("record") AutoFmFrontPage record, @Param("example") AutoFmFrontPageExample example);

    int updateByPrimaryKeySelective(AutoFmFrontPage record);

    int updateByPrimaryKey(AutoFmFrontPage record);
}
