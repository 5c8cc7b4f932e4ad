package com.brivitra.formservice.mvc.service.dto;

import lombok.Data;

import java.util.List;

/**
 * The result of checking a form and its failures.
 */
@Data
public class CheckFormFieldResultDTO {

    private Boolean result;

    private List<CheckFormFieldItem> errors;
}
