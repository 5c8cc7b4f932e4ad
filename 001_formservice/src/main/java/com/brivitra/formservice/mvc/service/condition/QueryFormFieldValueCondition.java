package com.brivitra.formservice.mvc.service.condition;

import lombok.Data;

import java.util.List;

/**
 * 表单工程-表单字段值服务 /Form Field Value Service
 *
 * @typeRole Condition
 **/
@Data
public class QueryFormFieldValueCondition {

    /**
     * @genFieldNotes 字段hashCode列表/field hashCode list
     */
    private List<String> fieldHashCode;

    /**
     * @genFieldNotes 表单id列表/form id list
     */
    private List<Long> formIds;

}
