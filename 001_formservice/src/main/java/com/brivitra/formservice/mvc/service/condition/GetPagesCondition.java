package com.brivitra.formservice.mvc.service.condition;

import lombok.Data;

/**
 * A template's pages of one page type.
 */
@Data
public class GetPagesCondition {

    private Long templateId;

    private Byte templateType;
}
