/*
 * Adds to the front-field mapper one delete keyed by template id, passed to the SQL as templateId.
 */
package com.brivitra.formservice.mvc.dal.mapper;

import com.brivitra.formservice.mvc.dao.mapper.AutoFmFrontFieldMapper;

import org.apache.ibatis.annotations.Param;

public interface FmFrontFieldDalMapper extends AutoFmFrontFieldMapper {

    void deleteFieldByTemplateId(@Param(value = "templateId") Long templateId);

}
