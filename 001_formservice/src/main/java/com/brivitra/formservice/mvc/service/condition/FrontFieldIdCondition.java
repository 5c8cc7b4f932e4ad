package com.brivitra.formservice.mvc.service.condition;

import lombok.Data;

/**
 * 表单工程- Form Field Service
 *
 * @typeRole Condition
 **/
@Data
public class FrontFieldIdCondition {
    /**
     * @genFieldNotes 模版id / Template id
     */
    private Long templateId;

    /**
     * @genFieldNotes Container code /Container code
     */
    private String containerCode;
}
