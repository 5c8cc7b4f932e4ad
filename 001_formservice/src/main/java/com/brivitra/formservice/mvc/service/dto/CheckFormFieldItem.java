package com.brivitra.formservice.mvc.service.dto;

import lombok.Data;

/**
 * One failed check: the field's code and name and the rule's message.
 */
@Data
public class CheckFormFieldItem {

    private String code;

    private String name;

    private String errMsg;
}
