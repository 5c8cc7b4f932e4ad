/*
 * Adds to the front-group mapper one extra delete, keyed by template id and bound as the SQL
 * parameter templateId.
 */
package com.brivitra.formservice.mvc.dal.mapper;

import com.brivitra.formservice.mvc.dao.mapper.AutoFmFrontGroupMapper;

import org.apache.ibatis.annotations.Param;

public interface FmFrontGroupDalMapper extends AutoFmFrontGroupMapper {

    void deleteGroupByTemplateId(@Param(value = "templateId") Long templateId);

}
