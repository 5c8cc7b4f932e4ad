/*
 * Declares the operations for validation rules, on top of the shared primary-key find, add and
 * update. It adds saving a batch of rules, listing the rules of one field code, and deleting all
 * rules that belong to a template id.
 */
package com.brivitra.formservice.mvc.innerservice;

import com.brivitra.formservice.mvc.dao.model.AutoFmFieldValidRule;
import com.brivitra.formservice.mvc.service.dto.FieldValidRuleDTO;

import java.util.List;

public interface FormFieldValidRuleInnerService extends BaseInnerService<Long, AutoFmFieldValidRule> {

    /**
     * 保存验证规则
     *
     * @param items
     */
    void saveRules(List<FieldValidRuleDTO> items);

    /**
     * 根据字段编码查询
     *
     * @param fieldCode
     * @return
     */
    List<FieldValidRuleDTO> selectByFieldCode(String fieldCode);

    /**
     * 根据模板id删除验证规则
     *
     * @param templateId
     */
    void deleteValidRules(Long templateId);

}
