/*
 * BaseException subtype, kept distinct from FormFieldValueException, that is built only from an
 * error message passed to super.
 */
package com.brivitra.formservice.mvc.service.exception;

import com.brivitra.commons.exception.BaseException;

public class FormServiceException extends BaseException {
    public FormServiceException(String errMessage) {
        super(errMessage);
    }
}
