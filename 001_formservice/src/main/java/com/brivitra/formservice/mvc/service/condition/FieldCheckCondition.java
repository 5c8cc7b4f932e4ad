package com.brivitra.formservice.mvc.service.condition;

import lombok.Data;

import java.util.List;

/**
 * Checks the fields of a form given by custom code.
 */
@Data
public class FieldCheckCondition {

    private Long formId;

    private List<String> fields;
}
