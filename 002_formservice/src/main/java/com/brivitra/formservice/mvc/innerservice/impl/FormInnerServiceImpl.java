/*
 * Reads, creates and validates forms whose fields are defined by the form's template.
 * findFormFields resolves a form to its template's fields, and findFormFieldData and
 * getFileDataJsonStr turn comma-separated file keys into JSON arrays of key/url objects. check
 * evaluates each field's visible expression with JEXL against the stored values, drops values of
 * hidden fields, then passes the rest to checkFormValues. checkFormValues loads the validation
 * rules of each field, and checkValue and ruleCheck record at most one error per field. checkPart
 * and checkFieldContent feed a chosen subset of stored values, or values parsed from JSON, into
 * the same checkFormValues.
 */
package com.brivitra.formservice.mvc.innerservice.impl;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.formservice.enums.FieldRuleTypeEnum;
import com.brivitra.formservice.enums.FieldTypeEnum;
import com.brivitra.formservice.mvc.dal.mapper.FormValueDalMapper;
import com.brivitra.formservice.mvc.dal.model.FormFile;
import com.brivitra.formservice.mvc.dao.mapper.AutoFmFieldMapper;
import com.brivitra.formservice.mvc.dao.mapper.AutoFmFieldValidRuleMapper;
import com.brivitra.formservice.mvc.dao.mapper.AutoFmFormFileMapper;
import com.brivitra.formservice.mvc.dao.mapper.AutoFmFormMapper;
import com.brivitra.formservice.mvc.dao.model.AutoFmField;
import com.brivitra.formservice.mvc.dao.model.AutoFmFieldExample;
import com.brivitra.formservice.mvc.dao.model.AutoFmFieldValidRule;
import com.brivitra.formservice.mvc.dao.model.AutoFmFieldValidRuleExample;
import com.brivitra.formservice.mvc.dao.model.AutoFmForm;
import com.brivitra.formservice.mvc.dao.model.AutoFmFormFile;
import com.brivitra.formservice.mvc.dao.model.AutoFmFormFileExample;
import com.brivitra.formservice.mvc.dao.model.AutoFmFormValue;
import com.brivitra.formservice.mvc.innerservice.FormFieldInnerService;
import com.brivitra.formservice.mvc.innerservice.FormFieldValueInnerService;
import com.brivitra.formservice.mvc.innerservice.FormInnerService;
import com.brivitra.formservice.mvc.service.command.CreateFormCommand;
import com.brivitra.formservice.mvc.service.command.EntryFormFieldValueCommand;
import com.brivitra.formservice.mvc.service.condition.FieldCheckCondition;
import com.brivitra.formservice.mvc.service.condition.FieldContentCheckCondition;
import com.brivitra.formservice.mvc.service.dto.CheckFormFieldItem;
import com.brivitra.formservice.mvc.service.dto.CheckFormFieldResultDTO;
import com.brivitra.formservice.mvc.service.dto.FormDTO;
import com.brivitra.formservice.mvc.service.dto.FormFieldDTO;
import com.brivitra.formservice.mvc.service.dto.FormFieldDataDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.jexl2.Expression;
import org.apache.commons.jexl2.JexlContext;
import org.apache.commons.jexl2.JexlEngine;
import org.apache.commons.jexl2.MapContext;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * getMapper and getModelClass are the hooks the base class uses for its generic operations, such
 * as the add call in createForm.
 */
@Service
public class FormInnerServiceImpl extends BaseInnerServiceImpl<Long, AutoFmForm> implements FormInnerService {

    private static final Logger log = LoggerFactory.getLogger(FormInnerServiceImpl.class);

    @Autowired
    private AutoFmFormMapper autoFmFormMapper;
    @Autowired
    private AutoFmFieldMapper autoFmFieldMapper;
    @Autowired
    private FormValueDalMapper formValueDalMapper;
    @Autowired
    private AutoFmFieldValidRuleMapper autoFmFieldValidRuleMapper;
    /**
     * The bean's own interface is injected so that check calls findFormFields through the
     * container-managed bean rather than through this.
     */
    @Autowired
    private FormInnerService formInnerService;
    @Autowired
    private FormFieldValueInnerService formFieldValueInnerService;
    @Autowired
    private FormFieldInnerService formFieldInnerService;
    @Autowired
    private AutoFmFormFileMapper autoFmFormFileMapper;

    @Override
    Object getMapper() {
        return autoFmFormMapper;
    }

    @Override
    public List<FormFieldDTO> findFormFields(Long formId) {
        // 根据formId获取模板id
        AutoFmForm autoFmForm = autoFmFormMapper.selectByPrimaryKey(formId);
        // If no form has this id, autoFmForm is null and this line throws a NullPointerException.
        Long templateId = autoFmForm.getTemplateId();

        // 查询字段
        AutoFmFieldExample example = new AutoFmFieldExample();
        example.createCriteria()
                .andTemplateIdEqualTo(templateId);
        return formFieldInnerService.findFormFieldsByExample(example);
    }

    @Override
    public FormDTO createForm(CreateFormCommand command) {
        AutoFmForm autoFmForm = new AutoFmForm();
        // Properties are copied by matching names, and both timestamps get the same instant.
        BeanUtils.copyProperties(command,autoFmForm);
        Date now = new Date();
        autoFmForm.setCreateTime(now);
        autoFmForm.setUpdateTime(now);
        add(autoFmForm);

        // The DTO is copied after add, so it carries whatever add set on the entity.
        FormDTO dto = new FormDTO();
        BeanUtils.copyProperties(autoFmForm,dto);
        return dto;
    }

    @Override
    public List<FormFieldDataDTO> findFormFieldData(Long formId) {
        List<FormFieldDataDTO> formFieldData = formValueDalMapper.findFormFieldData(formId);

        // Only FILE fields with a non-blank value are rewritten; their value holds comma-separated
        // file keys, e.g. "k1,k2" becomes a JSON array of {key,url} objects in the order the query
        // returns them. Keys with no matching file row are dropped, and each such field costs one
        // query.
        formFieldData.stream()
                .forEach(e -> {
                    if (FieldTypeEnum.FILE.value.equals(e.getType())) {
                        String value = e.getValue();
                        if (StringUtils.isNotBlank(value)) {
                            List<String> keys = Arrays.asList(value.split(","));

                            AutoFmFormFileExample example = new AutoFmFormFileExample();
                            example.createCriteria()
                                    .andKeyIn(keys);
                            List<AutoFmFormFile> autoFmFormFiles = autoFmFormFileMapper.selectByExample(example);
                            List<FormFile> formFiles = autoFmFormFiles.stream()
                                    .map(f -> {
                                        FormFile formFile = new FormFile();
                                        formFile.setKey(f.getKey());
                                        formFile.setUrl(f.getUrl());
                                        return formFile;
                                    })
                                    .collect(Collectors.toList());
                            String fileValue = JSONObject.toJSONString(formFiles);
                            e.setValue(fileValue);
                        }
                    }
                });
        return formFieldData;
    }

    @Override
    public String getFileDataJsonStr(String keys) {
        // A null argument yields null; otherwise the keys are split on commas and converted to the
        // same key/url JSON array as in findFormFieldData.
        if (null == keys) {
            return null;
        }
        List<String> keyList = Arrays.asList(keys.split(","));
        String fileValue = null;
        if (null != keyList && keyList.size()> 0 && null != keyList.get(0)) {
            AutoFmFormFileExample example = new AutoFmFormFileExample();
            example.createCriteria()
                    .andKeyIn(keyList);
            List<AutoFmFormFile> autoFmFormFiles = autoFmFormFileMapper.selectByExample(example);
            List<FormFile> formFiles = autoFmFormFiles.stream()
                    .map(f -> {
                        FormFile formFile = new FormFile();
                        formFile.setKey(f.getKey());
                        formFile.setUrl(f.getUrl());
                        return formFile;
                    })
                    .collect(Collectors.toList());
            fileValue = JSONObject.toJSONString(formFiles);
        }
        return fileValue;
    }

    @Override
    public void entryFieldData(EntryFormFieldValueCommand command) {
        // Values are inserted as given; validation happens only when one of the check methods is
        // called.
        formFieldValueInnerService.batchInsert(command.getFormFieldValues());
    }

    @Override
    public CheckFormFieldResultDTO check(Long formId) {
        // 根据formId确定表单填写项
        List<AutoFmFormValue> autoFmFormValues = formFieldValueInnerService.findFormValuesByFormId(formId);
        List<FormFieldDTO> autoFmFields = formInnerService.findFormFields(formId);
        // 根据autoFmField的visible，剔除不需要检查的项
        if(!CollectionUtils.isEmpty(autoFmFields)){
            // Placeholders take the form ${code} or ${code.length}. Example: "${age} > 18" with
            // stored "20" becomes "20 > 18", true; "${name.length} > 3" with "Tom" becomes "3 >
            // 3", false, so the value of this field is dropped.
            autoFmFields.stream()
                    .filter(field->!StringUtils.isBlank(field.getVisible()))
                    .forEach(field->{
                        String visibleExpress = field.getVisible();
                        log.info(field.getCustomCode()+"的初始vasible表达式：{}",visibleExpress);
                        JexlContext context = new MapContext();
                        // Placeholders are replaced left to right, one per pass, until no "$"
                        // remains.
                        while (visibleExpress.contains("$")){
                            int startIndex = visibleExpress.indexOf("$");
                            // The end is the first "}" in the whole string, and startIndex + 2
                            // skips the "${" prefix.
                            int endIndex = visibleExpress.indexOf("}");
                            String fieldCode = visibleExpress.substring(startIndex + 2, endIndex);
                            String newFieldCode = fieldCode.replace(".length", "").trim();
                            Optional<FormFieldDTO> formFieldDTOOptional = autoFmFields.stream()
                                    .filter(autoFmField -> newFieldCode.equals(autoFmField.getCustomCode()))
                                    .findFirst();
                            // A code that matches no field of the template makes the whole
                            // expression "true" and ends the loop, so the field stays visible.
                            if(!formFieldDTOOptional.isPresent()){
                                visibleExpress="true";
                                break;
                            }
                            FormFieldDTO formFieldDTO = formFieldDTOOptional.get();
                            Optional<AutoFmFormValue> fmFormValueOptional = autoFmFormValues.stream()
                                    .filter(autoFmFormValue -> formFieldDTO.getId().equals(autoFmFormValue.getFieldId()))
                                    .findFirst();
                            // A field with no stored value is replaced by the literal false, or by
                            // 0 for the .length form.
                            String fieldValue = fmFormValueOptional.isPresent()?fmFormValueOptional.get().getValue():"false";
                            if(fieldCode.contains(".length")){
                                fieldValue=fmFormValueOptional.map(AutoFmFormValue::getValue).map(String::length).orElse(0)+"";
                            }
                            // 数字、单词以外的填写值作为变量传入，不当作表达式解析
                            if(null != fieldValue && !fieldValue.matches("-?\\d+(\\.\\d+)?|\\w+")){
                                context.set("v" + startIndex, fieldValue);
                                fieldValue = "v" + startIndex;
                            }
                            visibleExpress=visibleExpress.substring(0,startIndex)+fieldValue+visibleExpress.substring(endIndex + 1);
                        }
                        JexlEngine jexlEngine = new JexlEngine();
                        log.info(field.getCustomCode()+"的最终vasible表达式：{}",visibleExpress);
                        Expression expression = jexlEngine.createExpression(visibleExpress);
                        // The cast requires the final expression to evaluate to a Boolean.
                        Boolean booleanVisible = (Boolean)expression.evaluate(context);
                        if(!booleanVisible){
                            // Only the first value of a hidden field is removed, and because the
                            // list is changed during this loop, fields processed later see a
                            // removed value as false.
                            Optional<AutoFmFormValue> autoFmFormValueOptional = autoFmFormValues.stream()
                                    .filter(autoFmFormValue -> field.getId().equals(autoFmFormValue.getFieldId()))
                                    .findFirst();
                            autoFmFormValueOptional.ifPresent(autoFmFormValues::remove);
                        }
                    });
        }
        return checkFormValues(autoFmFormValues);
    }

    /**
     * Returns result true with no errors set when the list is null or empty; otherwise result is
     * true only if no field produced an error.
     */
    private CheckFormFieldResultDTO checkFormValues(List<AutoFmFormValue> autoFmFormValues
    ) {
        CheckFormFieldResultDTO checkFormFieldResultDTO = new CheckFormFieldResultDTO();
        if (null != autoFmFormValues && autoFmFormValues.size() > 0) {

            Map<Long, List<AutoFmFieldValidRule>> fieldRuleMap = new HashMap<>();
            Map<Long, String> fieldValueMap = new HashMap<>();
            // Each value costs one rule query, and when two values share a field id, the later
            // value overwrites the earlier one in both maps.
            autoFmFormValues.stream()
                    .forEach(e -> {
                        AutoFmFieldValidRuleExample ruleExample = new AutoFmFieldValidRuleExample();
                        ruleExample.createCriteria()
                                .andFieldIdEqualTo(e.getFieldId());
                        List<AutoFmFieldValidRule> autoFmFieldValidRules = autoFmFieldValidRuleMapper.selectByExample(ruleExample);
                        fieldRuleMap.put(e.getFieldId(), autoFmFieldValidRules);
                        fieldValueMap.put(e.getFieldId(), e.getValue());
                    });

            if (fieldRuleMap.size() > 0) {
                List<CheckFormFieldItem> errors = new ArrayList<>();
                for (Map.Entry<Long, List<AutoFmFieldValidRule>> entry : fieldRuleMap.entrySet()) {
                    List<CheckFormFieldItem> checkErrors = checkValue(entry.getKey(), fieldValueMap.get(entry.getKey()), entry.getValue());
                    if (checkErrors.size() > 0) errors.addAll(checkErrors);
                }
                checkFormFieldResultDTO.setResult(errors.size() <= 0);
                checkFormFieldResultDTO.setErrors(errors);
            } else {
                checkFormFieldResultDTO.setResult(Boolean.TRUE);
            }
        } else {
            checkFormFieldResultDTO.setResult(Boolean.TRUE);
        }
        return checkFormFieldResultDTO;
    }

    /**
     * Rules run in ascending sort order, with null sorts last; the first failing rule yields the
     * single error for the field, and further rules are skipped.
     */
    private List<CheckFormFieldItem> checkValue(Long fieldId, String value, List<AutoFmFieldValidRule> rules) {

        List<CheckFormFieldItem> errors = new ArrayList<>();

        // 按照序号(sort)排序
        rules = rules.stream().sorted(Comparator.comparing(AutoFmFieldValidRule::getSort, Comparator.nullsLast(Comparator.naturalOrder()))).collect(Collectors.toList());
        for (AutoFmFieldValidRule r : rules) {
            CheckFormFieldItem error = ruleCheck(value, r);
            if (null == error) continue;
            // The field row is read only on failure to fill in code and name; if it is missing, no
            // error is recorded.
            AutoFmField field = autoFmFieldMapper.selectByPrimaryKey(fieldId);
            if (null == field) break;
            error.setCode(field.getCode());
            error.setName(field.getName());
            errors.add(error);
            break;
        }

        return errors;
    }

    /**
     * Returns null when the value passes, otherwise an item carrying the rule's error message; the
     * caller fills in code and name. Unknown types and EXPRESSION rules always pass, and only
     * REQUIRED fails on a null value.
     */
    private CheckFormFieldItem ruleCheck(String value, AutoFmFieldValidRule rule) {
        // 多值的分隔符
        String separator = ",";

        CheckFormFieldItem error = new CheckFormFieldItem();
        Byte type = rule.getType();
        FieldRuleTypeEnum typeEnum = FieldRuleTypeEnum.getFieldRuleTypeEnum(type);
        boolean valid = true;
        if (null == typeEnum) log.warn("不支持此类型：" + type);
        else switch (typeEnum) {
            case REQUIRED:
                if (StringUtils.isBlank(value)) valid = false;
                break;
            case REG:
                // The pattern must match the whole value.
                if (null != rule.getValue() && null != value) valid = Pattern.matches(rule.getValue(), value);
                break;
            case LENGTH:
                // The rule value is "min,max" with inclusive bounds: with "2,10", "abc" (length 3)
                // passes and "a" fails. Bounds that are not integers throw a NumberFormatException
                // here.
                if (null != rule.getValue() && null != value) {
                    Integer min = Integer.valueOf(StringUtils.substringBefore(rule.getValue(), separator));
                    Integer max = Integer.valueOf(StringUtils.substringAfter(rule.getValue(), separator));
                    int len = value.length();
                    if (len >= min && len <= max) break;
                    valid = false;
                }
                break;
            case RANGE:
                // The rule value is "min,max" compared as BigDecimal, inclusive: with "0,100",
                // "100.0" passes; a value that is not a number fails instead of throwing.
                if (null != rule.getValue() && null != value) {
                    BigDecimal min = new BigDecimal(StringUtils.substringBefore(rule.getValue(), separator));
                    BigDecimal max = new BigDecimal(StringUtils.substringAfter(rule.getValue(), separator));
                    BigDecimal num;
                    try {
                        num = new BigDecimal(value);
                    } catch (NumberFormatException e) {
                        valid = false;
                        break;
                    }
                    if (min.compareTo(num) <= 0 && num.compareTo(max) <= 0) break;
                    valid = false;
                }
                break;
            case COUNT:
                // The rule value is the exact number of comma-separated items: with "3", "a,b,c"
                // passes. split drops trailing empty strings, so "a,b," counts as 2.
                if (null != rule.getValue() && null != value) {
                    String[] arr = value.split(separator);
                    valid = arr.length == Integer.valueOf(rule.getValue());
                }
                break;
            case EXPRESSION:
                log.warn("暂不处理三目表达式类型：" + type);
                break;
            default:
                log.warn("不支持此类型：" + type);
                break;
        }

        if (valid) error = null;
        else error.setErrMsg(rule.getErrorMessage());
        return error;
    }

    @Override
    public CheckFormFieldResultDTO checkPart(FieldCheckCondition condition) {
        // Unlike check, no visible expressions are evaluated; only stored values whose field's
        // custom code is listed are validated.
        List<String> customCodes = condition.getFields();
        List<FormFieldDTO> formFieldDTOs  = findFormFields(condition.getFormId());
        // Collectors.toMap throws an IllegalStateException if two fields share an id.
        Map<Long, FormFieldDTO> formFieldDTOMap = formFieldDTOs.stream()
                .collect(Collectors.toMap(FormFieldDTO::getId, formFieldDTO -> formFieldDTO));
        // 根据formId确定表单填写项
        List<AutoFmFormValue> autoFmFormValues = formFieldValueInnerService.findFormValuesByFormId(condition.getFormId()).stream()
                .filter(e -> {
                    FormFieldDTO field = formFieldDTOMap.get(e.getFieldId());
                    return null != field && customCodes.contains(field.getCustomCode());
                })
                .collect(Collectors.toList());
        return checkFormValues(autoFmFormValues);
    }

    /**
     * Validates JSON content against a template's fields without reading any stored form values.
     */
    @Override
    public CheckFormFieldResultDTO checkFieldContent(FieldContentCheckCondition condition) {
        AutoFmFieldExample example = new AutoFmFieldExample();
        example.createCriteria()
                .andTemplateIdEqualTo(condition.getTemplateId());
        List<FormFieldDTO> formFieldDTOs  = formFieldInnerService.findFormFieldsByExample(example);
        // Custom codes must be unique within the template, or toMap throws an
        // IllegalStateException.
        Map<String, FormFieldDTO> formFieldDTOMap = formFieldDTOs.stream()
                .collect(Collectors.toMap(FormFieldDTO::getCustomCode, formFieldDTO -> formFieldDTO));
        List<AutoFmFormValue> autoFmFormValues = new ArrayList<>();
        JSONObject jsonObject = JSONObject.parseObject(condition.getJsonContent());
        // Keys that match no custom code are ignored, and String.valueOf turns a JSON null into
        // the text "null", which passes REQUIRED.
        for (Map.Entry<String, Object> entry: jsonObject.entrySet()) {
            String customCode = entry.getKey();
            FormFieldDTO field = formFieldDTOMap.get(customCode);
            if (null != field) {
                AutoFmFormValue formValue = new AutoFmFormValue();
                formValue.setFieldId(field.getId());
                formValue.setValue(String.valueOf(entry.getValue()));
                autoFmFormValues.add(formValue);
            }
        }

        return checkFormValues(autoFmFormValues);
    }

    @Override
    Class<AutoFmForm> getModelClass() {
        return AutoFmForm.class;
    }
}
