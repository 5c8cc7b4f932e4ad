/*
 * Exposes the service name "form-service" as one shared public constant.
 */
package com.brivitra.formservice.api;

/**
 * 表单服务名称常量
 */
public class FormService {
    public static final String SERVICE_NAME = "form-service";
}
