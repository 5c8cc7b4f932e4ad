/*
 * Lists the kinds of field validation rule, each pairing a display label with a byte code. It also
 * maps a stored byte code back to its constant.
 */
package com.brivitra.formservice.enums;

public enum  FieldRuleTypeEnum {
    REQUIRED("必需", (byte)0),
    REG("正则式", (byte)1),
    LENGTH("长度", (byte)2),
    RANGE("范围", (byte)3),
    COUNT("数量", (byte)4),
    EXPRESSION("三目表达式", (byte)5);

    public final String name;
    public final Byte value;


    FieldRuleTypeEnum(String name, Byte value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Scans the constants in order, comparing with equals. A null code or an unknown one such as
     * (byte)9 returns null rather than throwing.
     */
    public static FieldRuleTypeEnum getFieldRuleTypeEnum(Byte value){
        for (FieldRuleTypeEnum fieldRuleType : FieldRuleTypeEnum.values()) {
            if (fieldRuleType.value.equals(value)){
                return fieldRuleType;
            }
        }
        return null;
    }
}
