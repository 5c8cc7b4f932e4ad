/*
 * Adds to the template mapper a custom insert of an AutoFmTemplate that returns the number of
 * affected rows.
 */
package com.brivitra.formservice.mvc.dal.mapper;

import com.brivitra.formservice.mvc.dao.mapper.AutoFmTemplateMapper;
import com.brivitra.formservice.mvc.dao.model.AutoFmTemplate;

public interface FormTemplateDalMapper extends AutoFmTemplateMapper {

    /**
     * 添加模板数据
     *
     * @param template 模板实体类
     * @return 影响行数
     */
    int insertTemplateById(AutoFmTemplate template);
}
