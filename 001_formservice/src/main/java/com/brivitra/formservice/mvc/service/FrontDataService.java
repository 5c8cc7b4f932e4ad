/*
 * Declares the endpoints that build and read the front-end page layout. Pages contain groups, and
 * fields are placed into them. It also lets callers list pages by condition and remove page data
 * belonging to a template. The creation calls are separate requests, each returning what it
 * produced: page and group creation return lists of DTOs, while field creation returns only a
 * Boolean.
 */
package com.brivitra.formservice.mvc.service;

import com.brivitra.formservice.mvc.service.command.CreateFrontFieldCommand;
import com.brivitra.formservice.mvc.service.command.CreateFrontGroupCommand;
import com.brivitra.formservice.mvc.service.command.CreateFrontPageCommand;
import com.brivitra.formservice.mvc.service.condition.GetPagesCondition;
import com.brivitra.formservice.mvc.service.dto.FrontGroupDTO;
import com.brivitra.formservice.mvc.service.dto.FrontPageDTO;
import com.brivitra.formservice.mvc.service.dto.FrontPagesDTO;

import io.swagger.annotations.Api;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Routes sit under "/front/data". getPages is mapped to POST so that its GetPagesCondition can
 * travel as a JSON body, and it returns one aggregate FrontPagesDTO. deletePageInfo is keyed by
 * template ID rather than page ID, taken from the path of a DELETE request.
 */
@Api(tags = "前端数据服务接口")
@RequestMapping(value = "/front/data")
public interface FrontDataService {
    /**
     * 新建表单页
     * @param command
     * @return
     */
    @RequestMapping(value = "/create-page", method = RequestMethod.POST)
    List<FrontPageDTO> createPage(@RequestBody CreateFrontPageCommand command);

    /**
     * 新建表单组
     * @param command
     * @return
     */
    @RequestMapping(value = "/create-group", method =  RequestMethod.POST)
    List<FrontGroupDTO> createGroup(@RequestBody CreateFrontGroupCommand command);

    /**
     * 新建字段
     * @param command
     * @return
     */
    @RequestMapping(value = "/create-field", method =  RequestMethod.POST)
    Boolean createField(@RequestBody CreateFrontFieldCommand command);


    /**
     * 获取页面列表
     * @param command
     * @return
     */
    @RequestMapping(value = "/get-pages", method =  RequestMethod.POST)
    FrontPagesDTO getPages(@RequestBody GetPagesCondition command);

    /**
     * 删除页面
     * @param templateId
     * @return
     */
    @RequestMapping(value = "/delete-pageInfo/{templateId}",method = RequestMethod.DELETE)
    Boolean deletePageInfo(@PathVariable(value = "templateId") Long templateId);

}
