/*
 * Generator-style CRUD mapper for AutoFmFormValue rows; FormValueDalMapper extends it with lookups
 * and deletes by form id and a batch insert. Example criteria drive count, select and update.
 */
package com.brivitra.formservice.mvc.dao.mapper;

import com.brivitra.formservice.mvc.dao.model.AutoFmFormValue;
import com.brivitra.formservice.mvc.dao.model.AutoFmFormValueExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoFmFormValueMapper {
    long countByExample(AutoFmFormValueExample example);

    int deleteByPrimaryKey(Long id);

    /**
     * insert writes every column, null fields included; insertSelective lists only the non-null
     * fields.
     */
    int insert(AutoFmFormValue record);

    int insertSelective(AutoFmFormValue record);

    List<AutoFmFormValue> selectByExample(AutoFmFormValueExample example);

    AutoFmFormValue selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoFmFormValue record, @Param("example") AutoFmFormValueExample example);

    int updateByExample(@Param("record") AutoFmFormValue record, @Param("example") AutoFmFormValueExample example);

    int updateByPrimaryKeySelective(AutoFmFormValue record);

    int updateByPrimaryKey(AutoFmFormValue record);
}
