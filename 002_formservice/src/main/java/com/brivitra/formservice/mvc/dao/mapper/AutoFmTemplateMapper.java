/*
 * CRUD mapper for AutoFmTemplate rows, extended by FormTemplateDalMapper with insertTemplateById.
 * Primary-key methods act on one Long id; example methods act on every row AutoFmTemplateExample
 * matches.
 */
package com.brivitra.formservice.mvc.dao.mapper;

import com.brivitra.formservice.mvc.dao.model.AutoFmTemplate;
import com.brivitra.formservice.mvc.dao.model.AutoFmTemplateExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoFmTemplateMapper {
    long countByExample(AutoFmTemplateExample example);

    int deleteByPrimaryKey(Long id);

    /**
     * Returns the affected row count, not the new id.
     */
    int insert(AutoFmTemplate record);

    int insertSelective(AutoFmTemplate record);

    List<AutoFmTemplate> selectByExample(AutoFmTemplateExample example);

    AutoFmTemplate selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoFmTemplate record, @Param("example") AutoFmTemplateExample example);

    int updateByExample(@Param("record") AutoFmTemplate record, @Param("example") AutoFmTemplateExample example);

    int updateByPrimaryKeySelective(AutoFmTemplate record);

    int updateByPrimaryKey(AutoFmTemplate record);
}
