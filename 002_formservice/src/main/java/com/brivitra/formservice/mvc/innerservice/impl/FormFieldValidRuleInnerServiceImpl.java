/*
 * Stores and queries field validation rules through the rule DAL mapper, which is also handed to
 * the base class for reflective primary-key access. Saving inserts each rule in its own call. The
 * lookup by field code returns the mapper's DTOs directly, with no conversion.
 */
package com.brivitra.formservice.mvc.innerservice.impl;

import com.brivitra.formservice.mvc.dal.mapper.FormFieldValidRuleDalMapper;
import com.brivitra.formservice.mvc.dao.model.AutoFmFieldValidRule;
import com.brivitra.formservice.mvc.innerservice.FormFieldValidRuleInnerService;
import com.brivitra.formservice.mvc.service.dto.FieldValidRuleDTO;

import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FormFieldValidRuleInnerServiceImpl extends
    BaseInnerServiceImpl<Long, AutoFmFieldValidRule> implements
    FormFieldValidRuleInnerService {

    @Autowired
    private FormFieldValidRuleDalMapper formFieldValidRuleDalMapper;

    @Override
    Object getMapper() {
        return formFieldValidRuleDalMapper;
    }

    @Override
    public void saveRules(List<FieldValidRuleDTO> items) {
        // One timestamp is shared by every rule saved in this call, and nothing is returned to the
        // caller.
        Date now = new Date();
        items.stream().forEach(item -> {
            AutoFmFieldValidRule autoFmFieldValidRule = new AutoFmFieldValidRule();
            BeanUtils.copyProperties(item, autoFmFieldValidRule);
            autoFmFieldValidRule.setCreateTime(now);
            autoFmFieldValidRule.setUpdateTime(now);
            formFieldValidRuleDalMapper.insert(autoFmFieldValidRule);
        });
    }

    @Override
    public List<FieldValidRuleDTO> selectByFieldCode(String fieldCode) {
        return formFieldValidRuleDalMapper.selectByFieldCode(fieldCode);
    }

    @Override
    public void deleteValidRules(Long templateId) {
        // Removes every rule linked to the template id in one mapper call.
        formFieldValidRuleDalMapper.deleteValidRules(templateId);
    }

    @Override
    Class<AutoFmFieldValidRule> getModelClass() {
        return AutoFmFieldValidRule.class;
    }

}
