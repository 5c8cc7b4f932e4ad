/*
 * Contract that returns the field DTOs belonging to one form id.
 */
package com.brivitra.formservice.mvc.service;

import com.brivitra.formservice.mvc.service.dto.FormFieldDTO;

import java.util.List;

public interface FormService {

    List<FormFieldDTO> findFormFields(Long formId);

}
