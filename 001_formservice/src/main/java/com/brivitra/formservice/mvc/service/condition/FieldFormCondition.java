package com.brivitra.formservice.mvc.service.condition;

import lombok.Data;

/**
 * 表单工程- 字段Extend/Form External Field Information
 *
 * @typeRole Condition
 **/
@Data
public class FieldFormCondition {

    /**
     * @genFieldNotes 账户帐号字段id / Account Number field id
     */
    private Long accountBankNoFieldId;

    /**
     * @genFieldNotes 法人证件字段id / Legal identity card field id
     */
    private Long principalCertNoFieldId;

    /**
     * @genFieldNotes 营业执照字段id / Business License field ID
     */
    private Long businessLicenseNoFieldId;

    /**
     * @genFieldNotes 表单id /Form id
     */
    private Long formId;
}
