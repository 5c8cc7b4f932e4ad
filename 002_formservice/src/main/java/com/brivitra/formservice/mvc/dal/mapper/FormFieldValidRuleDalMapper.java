/*
 * Adds to the validation-rule mapper a lookup that returns FieldValidRuleDTO rows for one field
 * code, and a delete keyed by template id.
 */
package com.brivitra.formservice.mvc.dal.mapper;

import com.brivitra.formservice.mvc.dao.mapper.AutoFmFieldValidRuleMapper;
import com.brivitra.formservice.mvc.service.dto.FieldValidRuleDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FormFieldValidRuleDalMapper extends AutoFmFieldValidRuleMapper {

    List<FieldValidRuleDTO> selectByFieldCode(@Param(value = "fieldCode") String fieldCode);

    void deleteValidRules(@Param(value = "templateId") Long templateId);
}
