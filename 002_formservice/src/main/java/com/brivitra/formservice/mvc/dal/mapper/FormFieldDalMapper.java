/*
 * Custom MyBatis statements over form fields that extend no other mapper: a bulk delete by a list
 * of custom codes, and two finders that return FormFieldDTO lists for a template id plus a page or
 * group code.
 */
package com.brivitra.formservice.mvc.dal.mapper;

import com.brivitra.formservice.mvc.service.dto.FormFieldDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FormFieldDalMapper {

    /**
     * 根据字段code删除字段数据
     *
     * @param customCodes 字段code
     */
    void deleteFieldsByCustomCode(@Param(value = "customCodes") List<String> customCodes);

    List<FormFieldDTO> findFieldsByPageOrGroupCode(@Param(value = "templateId") Long templateId,
                                           @Param(value = "code") String code);

    List<FormFieldDTO> findFieldsByPageCode(@Param(value = "templateId") Long templateId,
                                                     @Param(value = "code") String code);
}
