package com.brivitra.formservice.mvc.service.condition;

import lombok.Data;

/**
 * 字段服务- Field Service
 *
 * @typeRole Condition
 **/
@Data
public class FieldContentCheckCondition {
    /**
     * @genFieldNotes 模版id / Template id
     */
    private Long templateId;
    /**
     * @genFieldNotes json内容/The JSON content
     */
    private String jsonContent;
}
