/*
 * CRUD mapper for AutoFmFieldValidRule rows, which FormFieldValidRuleDalMapper extends with a
 * lookup by field code and a delete by template id. Example objects build the where clause for
 * count, select and update.
 */
package com.brivitra.formservice.mvc.dao.mapper;

import com.brivitra.formservice.mvc.dao.model.AutoFmFieldValidRule;
import com.brivitra.formservice.mvc.dao.model.AutoFmFieldValidRuleExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoFmFieldValidRuleMapper {
    long countByExample(AutoFmFieldValidRuleExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AutoFmFieldValidRule record);

    int insertSelective(AutoFmFieldValidRule record);

    /**
     * An example with no criteria matches every row, so a bare example selects the whole table.
     */
    List<AutoFmFieldValidRule> selectByExample(AutoFmFieldValidRuleExample example);

    AutoFmFieldValidRule selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoFmFieldValidRule record, @Param("example") AutoFmFieldValidRuleExample example);

    int updateByExample(@Param("record") AutoFmFieldValidRule record, @Param("example") AutoFmFieldValidRuleExample example);

    int updateByPrimaryKeySelective(AutoFmFieldValidRule record);

    int updateByPrimaryKey(AutoFmFieldValidRule record);
}
