/*
 * Spring REST controller for form data, mostly delegating straight to FormInnerService for field
 * lookup, form creation, value entry and checks. Two value-entry methods do their own work inside
 * a transaction: one replaces every stored value of a form, and the other merges incoming values
 * with stored ones field by field before replacing them. File items go to
 * FormFileInnerServiceImpl, and deletion by field id goes directly to FormValueDalMapper. Each
 * Boolean-returning method answers TRUE unless an exception escapes.
 */
package com.brivitra.formservice.mvc.service.impl;

import com.brivitra.formservice.mvc.dal.mapper.FormValueDalMapper;
import com.brivitra.formservice.mvc.dao.model.AutoFmFormValue;
import com.brivitra.formservice.mvc.innerservice.FormFieldValueInnerService;
import com.brivitra.formservice.mvc.innerservice.FormInnerService;
import com.brivitra.formservice.mvc.innerservice.impl.FormFileInnerServiceImpl;
import com.brivitra.formservice.mvc.service.FormDataService;
import com.brivitra.formservice.mvc.service.command.CreateFormCommand;
import com.brivitra.formservice.mvc.service.command.EntryFormFieldValueCommand;
import com.brivitra.formservice.mvc.service.command.EntryMergeFieldValueCommand;
import com.brivitra.formservice.mvc.service.command.FileCommand;
import com.brivitra.formservice.mvc.service.condition.FieldCheckCondition;
import com.brivitra.formservice.mvc.service.condition.FieldContentCheckCondition;
import com.brivitra.formservice.mvc.service.dto.CheckFormFieldResultDTO;
import com.brivitra.formservice.mvc.service.dto.FormDTO;
import com.brivitra.formservice.mvc.service.dto.FormFieldDTO;
import com.brivitra.formservice.mvc.service.dto.FormFieldDataDTO;
import com.brivitra.formservice.mvc.service.dto.FormFieldValueDTO;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class FormDataServiceImpl implements FormDataService {
    private static final Logger log = LoggerFactory.getLogger(FormDataServiceImpl.class);
    @Autowired
    private FormInnerService formInnerService;
    @Autowired
    private FormFieldValueInnerService formFieldValueInnerService;
    @Autowired
    private FormFileInnerServiceImpl formFileInnerServiceImpl;

    /**
     * Used only by entryFieldMergeData, to delete the values of selected field ids.
     */
    @Autowired
    private FormValueDalMapper formValueDalMapper;

    @Override
    public List<FormFieldDTO> findFormFields(@PathVariable("formId") Long formId) {
        return formInnerService.findFormFields(formId);
    }

    @Override
    public List<FormFieldDataDTO> findFormFieldData(@PathVariable("formId") Long formId) {
        return formInnerService.findFormFieldData(formId);
    }

    @Override
    public String getFileDataJsonStr(@PathVariable("keys")String keys) {
        return formInnerService.getFileDataJsonStr(keys);
    }

    @Override
    public FormDTO createForm(@RequestBody CreateFormCommand command) {
        return formInnerService.createForm(command);
    }

    @Override
    @Transactional
    public Boolean entryFieldData(@RequestBody EntryFormFieldValueCommand command) {
        formInnerService.entryFieldData(command);
        return Boolean.TRUE;
    }

    @Override
    @Transactional
    public Boolean entryFieldDatasPriorDel(@RequestBody EntryFormFieldValueCommand command) {
        // The form id for the delete comes from the first value alone; deleting before inserting
        // makes the command's values replace all stored values of that form, and @Transactional
        // rolls both steps back together on a runtime exception.
        List<FormFieldValueDTO> fieldValues = command.getFormFieldValues();
        if (fieldValues.size() > 0) {
            FormFieldValueDTO fieldValue = fieldValues.get(0);
            formFieldValueInnerService.deleteByFormId(fieldValue.getFormId());
            formInnerService.entryFieldData(command);
        } else {
            log.warn("无表单值数据需录入");
        }
        return Boolean.TRUE;
    }

    @Override
    @Transactional
    public Boolean entryFieldMergeData(@RequestBody EntryMergeFieldValueCommand command) {       
    	// This form id comes from the command itself, while the later delete and reload use the
    	// form id of the first field value.
    	Long formId = command.getFormId();
    	List<Long> delFieldIds = command.getFieldIds();
    	// A null or empty id list skips this step; otherwise the values of those fields are
    	// removed, and they stay removed unless the command supplies them again.
    	if (null!=delFieldIds && delFieldIds.size()>0) {    		
    		formValueDalMapper.deleteFieldValueByFieldIds(formId, delFieldIds);
    	}
    	List<FormFieldValueDTO> fieldValues = command.getFormFieldValues();
        if (!CollectionUtils.isEmpty(fieldValues)) {
            FormFieldValueDTO fieldValue = fieldValues.get(0);
            // Stored values are read after the field-id delete, so fields deleted above cannot
            // come back through the merge.
            List<AutoFmFormValue> oldValues = formFieldValueInnerService.findFormValuesByFormId(fieldValue.getFormId());
            // This is the same list object as fieldValues, so the stored values appended below
            // also end up in the command's own list.
            List<FormFieldValueDTO> values = command.getFormFieldValues();
            // Incoming values win per field: a stored value is kept only when its field id is
            // absent from the command. Example: incoming fields {1,2} and stored fields {2,3} give
            // field 1 and 2 from the command plus field 3 copied from storage.
            Set<Long> fieldIds = new HashSet<>();
            values.stream().forEach(e->{
            	fieldIds.add(e.getFieldId());
            });
            oldValues.stream().forEach(e->{
            	if (!fieldIds.contains(e.getFieldId())) {
            		FormFieldValueDTO dto = new FormFieldValueDTO();
            		// Spring's BeanUtils copies each property whose name and type match from the
            		// stored entity into the new DTO.
            		BeanUtils.copyProperties(e, dto);
            		values.add(dto);
            	}
            });
            // Delete everything for the form, then batch insert the merged list; both calls share
            // the method's transaction.
            formFieldValueInnerService.deleteByFormId(fieldValue.getFormId());
            formFieldValueInnerService.batchInsert(values);
        } else {
            log.warn("无表单值数据需录入");
        }
        return Boolean.TRUE;
    }
    
    @Override
    public Boolean entryFiles(@RequestBody FileCommand command) {
        formFileInnerServiceImpl.entryFiles(command.getItems());
        return Boolean.TRUE;
    }

    @Override
    public CheckFormFieldResultDTO check(@PathVariable("formId")  Long formId) {
        return formInnerService.check(formId);
    }

    @Override
    public CheckFormFieldResultDTO checkPart(@RequestBody FieldCheckCondition condition) {
        return formInnerService.checkPart(condition);
    }

    @Override
    public CheckFormFieldResultDTO checkFieldContent(@RequestBody FieldContentCheckCondition condition) {
        return formInnerService.checkFieldContent(condition);
    }

}
