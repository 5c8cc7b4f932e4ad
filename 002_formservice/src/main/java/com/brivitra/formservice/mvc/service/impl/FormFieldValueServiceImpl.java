/*
 * Serves stored form field values over REST, reading through three injected mappers and keeping no
 * state of its own. findFormFieldValueData copies every value row of one form into DTOs.
 * findFormId reads a form's bank card, business licence and principal certificate values with
 * getValue, then uses getNumber to list every form that holds the same value in the same field.
 * getFieldValueByHashCode turns field codes into field ids, loads those fields' values for the
 * given forms, and replaces each raw value with the display text of the matching option item,
 * tagging it with its code.
 */
package com.brivitra.formservice.mvc.service.impl;

import com.alibaba.fastjson.JSON;
import com.brivitra.formservice.mvc.dal.mapper.FormFieldItemDalMapper;
import com.brivitra.formservice.mvc.dal.mapper.FormValueDalMapper;
import com.brivitra.formservice.mvc.dao.mapper.AutoFmFieldMapper;
import com.brivitra.formservice.mvc.dao.model.AutoFmField;
import com.brivitra.formservice.mvc.dao.model.AutoFmFieldExample;
import com.brivitra.formservice.mvc.dao.model.AutoFmFieldItem;
import com.brivitra.formservice.mvc.dao.model.AutoFmFieldItemExample;
import com.brivitra.formservice.mvc.dao.model.AutoFmFormValue;
import com.brivitra.formservice.mvc.dao.model.AutoFmFormValueExample;
import com.brivitra.formservice.mvc.service.FormFieldValueService;
import com.brivitra.formservice.mvc.service.condition.FieldFormCondition;
import com.brivitra.formservice.mvc.service.condition.QueryFormFieldValueCondition;
import com.brivitra.formservice.mvc.service.dto.FormFieldValueCodeDto;
import com.brivitra.formservice.mvc.service.dto.FormFieldValueDTO;
import com.brivitra.formservice.mvc.service.dto.FormIdDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class FormFieldValueServiceImpl implements FormFieldValueService {

    private static final Logger log = LoggerFactory.getLogger(FormFieldValueServiceImpl.class);

    /**
     * Value-row mapper used by every public method and by both helpers.
     */
    @Resource
    private FormValueDalMapper formValueDalMapper;

    @Resource
    private AutoFmFieldMapper fmFieldMapper;

    @Resource
    private FormFieldItemDalMapper formFieldItemDalMapper;

    @Override
    public List<FormFieldValueDTO> findFormFieldValueData(@PathVariable("formId") Long formId) {
        List<FormFieldValueDTO> formFieldValueDTOs = new ArrayList<>();
        AutoFmFormValueExample example = new AutoFmFormValueExample();
        example.createCriteria().andFormIdEqualTo(formId);
        List<AutoFmFormValue> autoFmFormValues = formValueDalMapper.selectByExample(example);
        // One DTO per value row, in the order the mapper returns them; a form with no values
        // yields an empty list.
        autoFmFormValues.stream().forEach(e -> {
            FormFieldValueDTO formFieldValueDTO = new FormFieldValueDTO();
            BeanUtils.copyProperties(e, formFieldValueDTO);
            formFieldValueDTOs.add(formFieldValueDTO);
        });
        return formFieldValueDTOs;
    }

    @Override
    public FormIdDTO findFormId(@RequestBody FieldFormCondition condition) {
        log.info("conditon====={}", condition);
        // Each of the three values comes from the first row found for the form and field, or null
        // when the form has none.
        String bankNoValue = getValue(condition.getFormId(),condition.getAccountBankNoFieldId());
        String businessNoValue = getValue(condition.getFormId(),condition.getBusinessLicenseNoFieldId());
        String principalNoValue = getValue(condition.getFormId(),condition.getPrincipalCertNoFieldId());
        log.info("银行卡号={},营业执照号={}，身份证号={}",bankNoValue,businessNoValue,principalNoValue);
        FormIdDTO dto = new FormIdDTO();
        // Only the bank card value is required; a null or empty one fails the call before any
        // lookup by value runs.
        if(null == bankNoValue || "".equals(bankNoValue)){
            throw new RuntimeException("BankCardNo not be null ");
        }
        // The list always contains the queried form itself, because its own row matches the field
        // id and value.
        dto.setBankNoFormIdList(getNumber(condition.getAccountBankNoFieldId(),bankNoValue));
        // Business licence and principal certificate lists are set only when the form has a
        // non-empty value, otherwise they stay unset on the DTO.
        if(null != businessNoValue && !"".equals(businessNoValue)){
            dto.setBusinessLicenseNoFormIdList(getNumber(condition.getBusinessLicenseNoFieldId(),businessNoValue));
        }

        if(null != principalNoValue && !"".equals(principalNoValue)){
            dto.setPrincipalCertNoFormIdList(getNumber(condition.getPrincipalCertNoFieldId(),principalNoValue));
        }
        return dto;
    }

    @Override
    public List<FormFieldValueCodeDto> getFieldValueByHashCode(@Validated @RequestBody QueryFormFieldValueCondition condition) {
        log.info("condition====={}", JSON.toJSONString(condition));
        // Both the code list and the form id list must be non-empty, or the call fails before any
        // query.
        if (CollectionUtils.isEmpty(condition.getFieldHashCode()) || CollectionUtils.isEmpty(condition.getFormIds())){
            throw new RuntimeException("request param not be null ");
        }
        // 根据CODE查询对应的field_id
        AutoFmFieldExample example = new AutoFmFieldExample();
        example.createCriteria().andCodeIn(condition.getFieldHashCode());
        List<AutoFmField> autoFmFields = fmFieldMapper.selectByExample(example);
        // Unknown codes fail the call, while known fields with no stored values only give an empty
        // list at the check below.
        if (CollectionUtils.isEmpty(autoFmFields)){
            log.error("找不到该code列表{}对应的字段", JSON.toJSONString(condition.getFieldHashCode()));
            throw new RuntimeException("字段不存在该code对应的字段");
        }
        // Keys are field ids and values are their codes; it serves both as the id list for the
        // next query and to put the code back on each result.
        Map<Long, String> codeAndField = autoFmFields.stream().collect(Collectors.toMap(AutoFmField::getId, AutoFmField::getCode));
        List<Long> fieldIds = new ArrayList<>(codeAndField.keySet());

        // 根据fieldIds查询对应的值,通过value查询对应的
        AutoFmFormValueExample fmFormValueExample = new AutoFmFormValueExample();
        fmFormValueExample.createCriteria().andFieldIdIn(fieldIds).andFormIdIn(condition.getFormIds());
        List<AutoFmFormValue> autoFmFormValues = formValueDalMapper.selectByExample(fmFormValueExample);
        if (CollectionUtils.isEmpty(autoFmFormValues)) {
            log.warn("找不到该字段id列表对应的值fieldIds==>{}", fieldIds);
            return new ArrayList<>();
        }
        List<String> fieldValues = autoFmFormValues.stream().map(AutoFmFormValue::getValue).collect(Collectors.toList());

        // 根据id和value查询对应的内容
        AutoFmFieldItemExample fmFieldItemExample = new AutoFmFieldItemExample();
        // The filter pairs any of the field ids with any of the values, so an item can match a
        // value stored under another field; the composite key built below keeps the pairing exact.
        fmFieldItemExample.createCriteria().andFieldIdIn(fieldIds).andValueIn(fieldValues);
        List<AutoFmFieldItem> autoFmFieldItems = formFieldItemDalMapper.selectByExample(fmFieldItemExample);
        Map<String, String> fieldIdAndValue = new HashMap<>(autoFmFieldItems.size());
        if (!CollectionUtils.isEmpty(autoFmFieldItems)){
            for (AutoFmFieldItem item : autoFmFieldItems) {
                // Example: an item with field id 7, value "2" and display value "Yes" is stored
                // under the key "7_2".
                fieldIdAndValue.put(item.getFieldId()+"_"+item.getValue(), item.getDisplayValue());
            }
        }

        // 组装返回的结果
        List<FormFieldValueCodeDto> resultList = new ArrayList<>(autoFmFormValues.size());
        for (AutoFmFormValue fmFormValue : autoFmFormValues) {
            FormFieldValueCodeDto fieldValueDTO = new FormFieldValueCodeDto();
            BeanUtils.copyProperties(fmFormValue, fieldValueDTO);
            // 获取对应的值
            String fieldValue = fieldIdAndValue.get(fieldValueDTO.getFieldId() + "_" + fieldValueDTO.getValue());
            // When no item matches, or its display text is blank, the raw stored value is returned
            // unchanged.
            if (StringUtils.isNotBlank(fieldValue)) {
                fieldValueDTO.setValue(fieldValue);
            }
            // 获取对应的CODE
            String code = codeAndField.get(fieldValueDTO.getFieldId());
            if (StringUtils.isNotBlank(code)) {
                fieldValueDTO.setCode(code);
            }
            resultList.add(fieldValueDTO);
        }
        return resultList;


    }

    /**
     * Returns the value of the first matching row when several exist, and null when the form has
     * no row for the field.
     */
    private String getValue(Long formId,Long fieldId){
        AutoFmFormValueExample example = new AutoFmFormValueExample();
        example.createCriteria().andFieldIdEqualTo(fieldId).andFormIdEqualTo(formId);
        List<AutoFmFormValue> autoFmFormValues = formValueDalMapper.selectByExample(example);
        if(CollectionUtils.isEmpty(autoFmFormValues)){
            return null;
        }
        return autoFmFormValues.get(0).getValue();
    }

    /**
     * Collects the form id of every value row whose field and value are equal to the arguments; it
     * returns null, not an empty list, when nothing matches.
     */
    private List<Long> getNumber(Long fieldId,String value){
        AutoFmFormValueExample example  = new AutoFmFormValueExample();
        example.createCriteria().andFieldIdEqualTo(fieldId).andValueEqualTo(value);
        List<AutoFmFormValue> autoFmFormValues = formValueDalMapper.selectByExample(example);
        List<Long> list = new ArrayList<>();
        if(CollectionUtils.isEmpty(autoFmFormValues)){
            return null;
        }
        for(int i=0;i<autoFmFormValues.size();i++){
            list.add(autoFmFormValues.get(i).getFormId());
        }
        return list;
    }
}
