/*
 * BaseException subtype whose only constructor passes its error message straight to the
 * BaseException constructor.
 */
package com.brivitra.formservice.mvc.service.exception;

import com.brivitra.commons.exception.BaseException;

public class FormFieldValueException extends BaseException {
    public FormFieldValueException(String errMessage) {
        super(errMessage);
    }
}
