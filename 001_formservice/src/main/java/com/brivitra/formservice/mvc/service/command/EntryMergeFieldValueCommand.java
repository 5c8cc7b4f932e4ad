package com.brivitra.formservice.mvc.service.command;

import com.brivitra.formservice.mvc.service.dto.FormFieldValueDTO;
import lombok.Data;

import java.util.List;

/**
 * 表单工程-表单字段值服务 /Form Field Value Service
 *
 * @typeRole Command
 * 表单工程-表单字段值录入/ The form project - form Field value input
 **/
@Data
public class EntryMergeFieldValueCommand {
    /**
     * @genFieldNotes 表单字段值列表/list of form field values
     */
    private List<FormFieldValueDTO> formFieldValues;

    /**
     * @genFieldNotes 字段id/Field ids
     */
    private List<Long> fieldIds;

    /**
     * @genFieldNotes 表单id/Form id
     */
    private Long formId;
}
