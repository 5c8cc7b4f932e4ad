/*
 * Wraps a template's pages, each holding its own group tree and fields.
 */
package com.brivitra.formservice.mvc.service.dto;

import lombok.Data;

import java.util.List;

/**
 * A template's pages.
 */
@Data
public class FrontPagesDTO {

    private List<PageDTO> pages;
}
