package com.brivitra.formservice.mvc.service.command;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 表单工程- 字段服务 /Field service
 *
 * @typeRole Command
 **/
@Data
@AllArgsConstructor
@NoArgsConstructor
public class QueryFieldCommand {
    /**
     * @genFieldNotes 模版编码 /Template code
     */
    private String customCode;
    /**
     * @genFieldNotes 模版id / Template id
     */
    private Long templateId;
}
