package com.brivitra.formservice.mvc.service.command;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 表单工程- 字段服务 /Field service
 *
 * @typeRole Command
 **/
@Data
@AllArgsConstructor
@NoArgsConstructor
public class QueryFieldItemCommand {
    /**
     * @genFieldNotes 字段id列表 / List of field ids
     */
    private List<Long> fieldIdList;

    /**
     * @genFieldNotes 字段code列表 / List of field code
     */
    private List<String> codeList;
}
