/*
 * Spring REST controller for the field metadata of form templates: fields, selectable field items,
 * validation rules and stored field values. Most lookups build a query Example holding one
 * criterion taken from the path variable or request body and pass it to the matching inner
 * service, which returns a single DTO or a list. Saves, deletes and updates are handed to the
 * inner services unchanged, and their Boolean endpoints return TRUE unless an exception escapes.
 * The two container lookups skip the inner services and query FormFieldDalMapper directly with a
 * template id and a container code.
 */
package com.brivitra.formservice.mvc.service.impl;

import com.brivitra.formservice.mvc.dal.mapper.FormFieldDalMapper;
import com.brivitra.formservice.mvc.dao.model.AutoFmFieldExample;
import com.brivitra.formservice.mvc.dao.model.AutoFmFieldItemExample;
import com.brivitra.formservice.mvc.innerservice.FormFieldInnerService;
import com.brivitra.formservice.mvc.innerservice.FormFieldItemInnerService;
import com.brivitra.formservice.mvc.innerservice.FormFieldValidRuleInnerService;
import com.brivitra.formservice.mvc.innerservice.FormFieldValueInnerService;
import com.brivitra.formservice.mvc.service.FormFieldService;
import com.brivitra.formservice.mvc.service.command.EntryFieldValidRuleCommand;
import com.brivitra.formservice.mvc.service.command.EntryFormFieldItemCommand;
import com.brivitra.formservice.mvc.service.command.QueryFieldCommand;
import com.brivitra.formservice.mvc.service.command.QueryFieldItemCommand;
import com.brivitra.formservice.mvc.service.command.TemplateAddFieldCommand;
import com.brivitra.formservice.mvc.service.command.UpdateFieldCommand;
import com.brivitra.formservice.mvc.service.command.UpdateFieldValueCommand;
import com.brivitra.formservice.mvc.service.condition.FrontFieldIdCondition;
import com.brivitra.formservice.mvc.service.dto.FieldValidRuleDTO;
import com.brivitra.formservice.mvc.service.dto.FormFieldDTO;
import com.brivitra.formservice.mvc.service.dto.FormFieldItemDTO;
import com.brivitra.formservice.mvc.service.dto.FormFieldValueDTO;

import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class FormFieldServiceImpl implements FormFieldService {
    private static final Logger log = LoggerFactory.getLogger(FormFieldServiceImpl.class);

    @Autowired
    private FormFieldInnerService formFieldInnerService;
    @Autowired
    private FormFieldItemInnerService formFieldItemInnerService;
    @Autowired
    private FormFieldValidRuleInnerService formFieldValidRuleInnerService;
    @Autowired
    private FormFieldValueInnerService formFieldValueInnerService;
    /**
     * Used directly only by findPageFormFields and findPageFormFieldsByPageCode.
     */
    @Autowired
    private FormFieldDalMapper formFieldDalMapper;

    @Override
    public List<FormFieldItemDTO> entryItems(@RequestBody EntryFormFieldItemCommand command) {
        return formFieldItemInnerService.saveItems(command.getItems());
    }

    @Override
    public List<FormFieldDTO> entryFields(@RequestBody TemplateAddFieldCommand command) {
        // Returns whatever saveFields returns for the command's field list.
        return formFieldInnerService.saveFields(command.getFields());
    }

    @Override
    public FormFieldDTO getFormField(@RequestBody QueryFieldCommand command) {
        // Each criterion is added only when its command value is non-null, and both go into one
        // Criteria, so they are combined with AND. When both are null the example has no
        // condition, and the result depends on how getFormFieldByExample picks one row from all
        // fields.
        AutoFmFieldExample example = new AutoFmFieldExample();
        AutoFmFieldExample.Criteria criteria = example.createCriteria();
        if (command.getCustomCode() != null) {
            criteria.andCustomCodeEqualTo(command.getCustomCode());
        }
        if(command.getTemplateId() != null){
            criteria.andTemplateIdEqualTo(command.getTemplateId());
        }
        return formFieldInnerService.getFormFieldByExample(example);
    }

    @Override
    public FormFieldDTO getFormFieldByCode(@PathVariable("code") String code) {
        AutoFmFieldExample example = new AutoFmFieldExample();
        example.createCriteria().andCodeEqualTo(code);
        return formFieldInnerService.getFormFieldByExample(example);
    }

    @Override
    public FormFieldItemDTO getFormFieldItem(@PathVariable("customCode") String customCode) {
        // Single-result lookup by custom code; the list variants below use getsFieldItemByExample
        // instead.
        AutoFmFieldItemExample example = new AutoFmFieldItemExample();
        example.createCriteria().andCustomCodeEqualTo(customCode);
        return formFieldItemInnerService.getFieldItemByExample(example);
    }
    @Override
    public FormFieldItemDTO getFormFieldItemCode(@PathVariable("code") String code) {
        AutoFmFieldItemExample example = new AutoFmFieldItemExample();
        example.createCriteria().andCodeEqualTo(code);
        return formFieldItemInnerService.getFieldItemByExample(example);
    }

    /**
     * Returns every item attached to the field id, as a list.
     */
    @Override
    public List<FormFieldItemDTO> findFormFieldItemByFieldId(@PathVariable("fieldId") Long fieldId) {
        AutoFmFieldItemExample autoFmFieldItemExample = new AutoFmFieldItemExample();
        autoFmFieldItemExample.createCriteria().andFieldIdEqualTo(fieldId);
        return formFieldItemInnerService.getsFieldItemByExample(autoFmFieldItemExample);
    }

    @Override
    public List<FormFieldItemDTO> findFormFieldItemByItemPid(@PathVariable("itemPid") Long itemPid) {
        AutoFmFieldItemExample autoFmFieldItemExample = new AutoFmFieldItemExample();
        autoFmFieldItemExample.createCriteria().andPidEqualTo(itemPid);
        return formFieldItemInnerService.getsFieldItemByExample(autoFmFieldItemExample);
    }

    @Override
    public List<FormFieldItemDTO> findFormFieldItemList(@RequestBody QueryFieldItemCommand queryFieldItemCommand) {
        AutoFmFieldItemExample autoFmFieldItemExample = new AutoFmFieldItemExample();
        AutoFmFieldItemExample.Criteria criteria=autoFmFieldItemExample.createCriteria();
        // A null or empty list adds no condition. Given field ids [1,2] and codes ["a"], the query
        // becomes field id IN (1,2) AND code IN ("a"); with both lists skipped, the criteria stays
        // empty and nothing narrows the query.
        Optional.ofNullable(queryFieldItemCommand.getFieldIdList()).ifPresent(list->{if(!list.isEmpty()){criteria.andFieldIdIn(list);}});
        Optional.ofNullable(queryFieldItemCommand.getCodeList()).ifPresent(list->{if(!list.isEmpty()){criteria.andCodeIn(list);}});
        return formFieldItemInnerService.getsFieldItemByExample(autoFmFieldItemExample);
    }

    @Override
    public List<FormFieldItemDTO> findFormFieldItemByExternalPid(@PathVariable("externalPid") Long externalPid) {
        AutoFmFieldItemExample autoFmFieldItemExample = new AutoFmFieldItemExample();
        autoFmFieldItemExample.createCriteria().andExternalPidEqualTo(externalPid);
        return formFieldItemInnerService.getsFieldItemByExample(autoFmFieldItemExample);
    }

    @Override
    public Boolean entryRules(@RequestBody EntryFieldValidRuleCommand command) {
        formFieldValidRuleInnerService.saveRules(command.getItems());
        return Boolean.TRUE;
    }

    /**
     * Unlike FormService.findFormFields, the key here is a template id, and the fields are matched
     * on their template id.
     */
    @Override
    public List<FormFieldDTO> findFormFields(@PathVariable("templateId") Long templateId) {
        AutoFmFieldExample example = new AutoFmFieldExample();
        example.createCriteria().andTemplateIdEqualTo(templateId);
        return formFieldInnerService.findFormFieldsByExample(example);
    }

    @Override
    public Boolean updateFieldValues(@RequestBody UpdateFieldValueCommand command) {
        List<FormFieldValueDTO> list = command.getFormFieldValues();
        if(null != list && list.size() >0) {
            formFieldValueInnerService.batchSaveOrUpdate(command.getFormFieldValues());
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean deleteFieldinfoByCoustomCode(@RequestBody List<String> customCodes) {
        formFieldInnerService.deleteFields(customCodes);
        return Boolean.TRUE;
    }

    @Override
    public Boolean deleteitemInfoByTemplateId(@PathVariable("templateId") Long templateId) {
        formFieldInnerService.deleteItems(templateId);
        return Boolean.TRUE;
    }

    @Override
    public Boolean deletevalidInfoByTemplateId(@PathVariable("templateId") Long templateId) {
        formFieldValidRuleInnerService.deleteValidRules(templateId);
        return Boolean.TRUE;
    }

    @Override
    public List<FormFieldDTO> updateFieldList(@RequestBody UpdateFieldCommand command) {
        return formFieldInnerService.updateFields(command);
    }

    @Override
    public List<FormFieldDTO> findPageFormFields(@RequestBody FrontFieldIdCondition condition) {
        return formFieldDalMapper.findFieldsByPageOrGroupCode(condition.getTemplateId(),condition.getContainerCode());
    }

    @Override
    public List<FormFieldDTO> findPageFormFieldsByPageCode(@RequestBody FrontFieldIdCondition condition) {
        return formFieldDalMapper.findFieldsByPageCode(condition.getTemplateId(),condition.getContainerCode());
    }

    @Override
    public String searchItemCodeByValue(@PathVariable(name = "value") String value) {
        AutoFmFieldItemExample example = new AutoFmFieldItemExample();
        example.createCriteria().andValueEqualTo(value);
        FormFieldItemDTO formFieldItemDTO = formFieldItemInnerService.getFieldItemByExample(example);
        if(formFieldItemDTO!=null) {
            return formFieldItemDTO.getCode();
        }
        return null;
    }


    /**
     * Returns the validation rule DTOs that the rule inner service selects for the given field
     * code.
     */
    public List<FieldValidRuleDTO> findFormFieldValidRule(@PathVariable(name = "fieldCode") String fieldCode) {

        return formFieldValidRuleInnerService.selectByFieldCode(fieldCode);
    }
}
