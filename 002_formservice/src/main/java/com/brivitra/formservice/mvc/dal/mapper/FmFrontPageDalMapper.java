/*
 * Adds to the front-page mapper one delete keyed by template id, bound as templateId.
 */
package com.brivitra.formservice.mvc.dal.mapper;

import com.brivitra.formservice.mvc.dao.mapper.AutoFmFrontPageMapper;

import org.apache.ibatis.annotations.Param;

public interface FmFrontPageDalMapper extends AutoFmFrontPageMapper {

    void deletePageByTemplateId(@Param(value = "templateId") Long templateId);

}
