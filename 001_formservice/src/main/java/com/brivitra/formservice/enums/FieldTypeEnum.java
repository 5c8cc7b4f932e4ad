/*
 * Defines the field input kinds, each with a label and a byte code, and converts a byte code back
 * to its constant.
 */
package com.brivitra.formservice.enums;

/**
 * @description : 字段类型
 */
public enum FieldTypeEnum {
    STRING("字符串", (byte)0),
    RADIO("单选", (byte)1),
    MULTI("多选", (byte)2),
    FILE("文件", (byte)3),
    BOOL("布尔", (byte)4);

    public final String name;
    public final Byte value;


    FieldTypeEnum(String name, Byte value) {
        this.name = name;
        this.value = value;
    }

    /**
     * A linear match on value. Callers must handle null, which comes back for a null code or one
     * outside 0 to 4.
     */
    public static FieldTypeEnum of(Byte value) {
        for (FieldTypeEnum fieldType : FieldTypeEnum.values()) {
            if (fieldType.value.equals(value)){
                return fieldType;
            }
        }
        return null;
    }
}
