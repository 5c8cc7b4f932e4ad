package com.brivitra.formservice.mvc.dal.model;

import lombok.Data;

/**
 * A file as a FILE field's value shows it: its key and where it is found.
 */
@Data
public class FormFile {

    private String key;

    private String url;
}
