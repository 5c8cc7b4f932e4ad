package com.brivitra.formservice.mvc.service.dto;

import lombok.Data;
import lombok.ToString;

import java.util.List;

/**
 * Lombok generates accessors, equals and toString; each list stays null until set.
 */
@Data
@ToString
public class FormIdDTO {

    /**
     * 银行卡号对应的 formId 列表
     */
    private List<Long> bankNoFormIdList;

    /**
     * 法人证件号对应 formId 列表
     */
    private List<Long> principalCertNoFormIdList;

    /**
     * 营业执照号对应 formId 列表
     */
    private List<Long> businessLicenseNoFormIdList;

}
