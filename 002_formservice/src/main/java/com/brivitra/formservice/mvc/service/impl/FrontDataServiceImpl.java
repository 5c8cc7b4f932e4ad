/*
 * Stores and serves the layout of front-end pages, made of pages, nested groups and fields, over
 * REST through three mappers. The create methods insert each item of a batch as its own row.
 * getPages rebuilds the tree for a template: it reads the template's pages, then the top-level
 * groups of each page and their descendants through the mutual recursion of buildGroups and
 * getGroup. Fields are attached to pages and groups by matching code. deletePageInfo removes all
 * three kinds of rows for one template.
 */
package com.brivitra.formservice.mvc.service.impl;

import com.brivitra.formservice.mvc.dal.mapper.FmFrontFieldDalMapper;
import com.brivitra.formservice.mvc.dal.mapper.FmFrontGroupDalMapper;
import com.brivitra.formservice.mvc.dal.mapper.FmFrontPageDalMapper;
import com.brivitra.formservice.mvc.dao.model.AutoFmFrontField;
import com.brivitra.formservice.mvc.dao.model.AutoFmFrontFieldExample;
import com.brivitra.formservice.mvc.dao.model.AutoFmFrontGroup;
import com.brivitra.formservice.mvc.dao.model.AutoFmFrontGroupExample;
import com.brivitra.formservice.mvc.dao.model.AutoFmFrontPage;
import com.brivitra.formservice.mvc.dao.model.AutoFmFrontPageExample;
import com.brivitra.formservice.mvc.service.FrontDataService;
import com.brivitra.formservice.mvc.service.command.CreateFrontFieldCommand;
import com.brivitra.formservice.mvc.service.command.CreateFrontGroupCommand;
import com.brivitra.formservice.mvc.service.command.CreateFrontPageCommand;
import com.brivitra.formservice.mvc.service.condition.GetPagesCondition;
import com.brivitra.formservice.mvc.service.dto.FrontFieldDTO;
import com.brivitra.formservice.mvc.service.dto.FrontGroupDTO;
import com.brivitra.formservice.mvc.service.dto.FrontPageDTO;
import com.brivitra.formservice.mvc.service.dto.FrontPagesDTO;
import com.brivitra.formservice.mvc.service.dto.GroupDTO;
import com.brivitra.formservice.mvc.service.dto.PageDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class FrontDataServiceImpl implements FrontDataService {

    private static final Logger log = LoggerFactory.getLogger(FrontDataServiceImpl.class);

    @Autowired
    private FmFrontPageDalMapper fmFrontPageDalMapper;

    @Autowired
    private FmFrontGroupDalMapper fmFrontGroupDalMapper;

    @Autowired
    private FmFrontFieldDalMapper fmFrontFieldDalMapper;

    @Override
    public List<FrontPageDTO> createPage(@RequestBody CreateFrontPageCommand command) {

        // One timestamp taken once is shared by every page in the batch, so all of them get the
        // same create and update time.
        Date now = new Date();
        List<FrontPageDTO> list = new ArrayList<>();
        command.getItems().stream().forEach(item->{
            AutoFmFrontPage autoFmFrontPage = new AutoFmFrontPage();
            BeanUtils.copyProperties(item,autoFmFrontPage);
            autoFmFrontPage.setCreateTime(now);
            autoFmFrontPage.setUpdateTime(now);
            // One insert per item, in list order; the returned list keeps the same order, each DTO
            // copied from the row after its insert.
            fmFrontPageDalMapper.insert(autoFmFrontPage);
            FrontPageDTO dto = new FrontPageDTO();
            BeanUtils.copyProperties(autoFmFrontPage,dto);
            list.add(dto);
        });
        return list;
    }

    @Override
    public List<FrontGroupDTO> createGroup(@RequestBody CreateFrontGroupCommand command) {

        Date now = new Date();
        List<FrontGroupDTO> list = new ArrayList<>();
        command.getItems().stream().forEach(item->{
            AutoFmFrontGroup autoFmFrontGroup = new AutoFmFrontGroup();
            BeanUtils.copyProperties(item,autoFmFrontGroup);
            autoFmFrontGroup.setCreateTime(now);
            autoFmFrontGroup.setUpdateTime(now);
            fmFrontGroupDalMapper.insert(autoFmFrontGroup);
            FrontGroupDTO dto = new FrontGroupDTO();
            BeanUtils.copyProperties(autoFmFrontGroup,dto);
            list.add(dto);
        });
        return list;
    }

    @Override
    public Boolean createField(@RequestBody CreateFrontFieldCommand command) {

        // Unlike pages and groups, field rows get no timestamps here, and the call returns TRUE
        // whatever the batch holds.
        command.getItems().stream().forEach(item->{
            AutoFmFrontField autoFmFrontField = new AutoFmFrontField();
            BeanUtils.copyProperties(item,autoFmFrontField);
            fmFrontFieldDalMapper.insert(autoFmFrontField);
        });
        return Boolean.TRUE;
    }

    @Override
    public FrontPagesDTO getPages(@RequestBody GetPagesCondition condition) {
        Long templateId = condition.getTemplateId();
        Byte templateType = condition.getTemplateType();
        AutoFmFrontPageExample example = new AutoFmFrontPageExample();
        // When no type is given, pages of type 1 are read.
        example.createCriteria().andTemplateIdEqualTo(templateId).andPageTypeEqualTo(templateType == null ? (byte) 1 : templateType);
        List<AutoFmFrontPage> autoFmFrontPages = fmFrontPageDalMapper.selectByExample(example);
        FrontPagesDTO frontPagesDTO = new FrontPagesDTO();
        List<PageDTO> pages = new ArrayList<>();
        autoFmFrontPages.stream().forEach(e->{
            PageDTO pageDTO = new PageDTO();
            BeanUtils.copyProperties(e,pageDTO);
            //封装groups
            List<GroupDTO> groups = buildGroups(e.getId(),0L);
            pageDTO.setGroups(groups);
            //封装fields
            List<FrontFieldDTO> fields = new ArrayList<>();
            AutoFmFrontFieldExample fieldExample = new AutoFmFrontFieldExample();
            // Fields belong to a page by sharing its code, not its id, so a field whose code
            // equals both a page's and a group's code appears under both.
            fieldExample.createCriteria().andCodeEqualTo(e.getCode());
            List<AutoFmFrontField> autoFmFrontFields = fmFrontFieldDalMapper.selectByExample(fieldExample);
            autoFmFrontFields.stream().forEach(f->{
                FrontFieldDTO frontFieldDTO = new FrontFieldDTO();
                BeanUtils.copyProperties(f,frontFieldDTO);
                fields.add(frontFieldDTO);
            });
            pageDTO.setFields(fields);
            pages.add(pageDTO);
        });
        frontPagesDTO.setPages(pages);
        return frontPagesDTO;
    }

    @Override
    public Boolean deletePageInfo(@PathVariable("templateId") Long templateId) {
        // Each mapper removes its own rows for the template in turn, and TRUE is returned however
        // many rows were removed.
        fmFrontPageDalMapper.deletePageByTemplateId(templateId);
        fmFrontGroupDalMapper.deleteGroupByTemplateId(templateId);
        fmFrontFieldDalMapper.deleteFieldByTemplateId(templateId);
        return Boolean.TRUE;
    }

    /**
     * Returns the groups of the page whose parent id equals pid, each expanded by getGroup;
     * getPages starts with pid 0. Parent links must form a tree, because a cycle would make this
     * recursion never end.
     */
    private List<GroupDTO> buildGroups(Long pageId, Long pid){

        List<GroupDTO> groupDTOs = new ArrayList<>();
        // Both branches run the same query on page and parent id; in either case no matches give
        // an empty list.
        if(pid <= 0){
            //顶层
            AutoFmFrontGroupExample example = new AutoFmFrontGroupExample();
            example.createCriteria().andPageIdEqualTo(pageId).andPidEqualTo(pid);
            List<AutoFmFrontGroup> autoFmFrontGroups = fmFrontGroupDalMapper.selectByExample(example);
            autoFmFrontGroups.stream().forEach(e -> {
                GroupDTO groupDTO = getGroup(e, pageId);
                groupDTOs.add(groupDTO);
            });
        } else {
            AutoFmFrontGroupExample example = new AutoFmFrontGroupExample();
            example.createCriteria().andPageIdEqualTo(pageId).andPidEqualTo(pid);
            List<AutoFmFrontGroup> autoFmFrontGroups = fmFrontGroupDalMapper.selectByExample(example);
            if(autoFmFrontGroups.size() <= 0){
                return groupDTOs;
            }
            autoFmFrontGroups.stream().forEach(e -> {
                GroupDTO groupDTO = getGroup(e, pageId);
                groupDTOs.add(groupDTO);
            });
        }
        return groupDTOs;
    }

    private GroupDTO getGroup(AutoFmFrontGroup autoFmFrontGroup, Long pageId){
        GroupDTO groupDTO = new GroupDTO();
        BeanUtils.copyProperties(autoFmFrontGroup,groupDTO);
        // Recurses with this group's id as the parent and stops at groups that have no children.
        List<GroupDTO> childGroups = buildGroups(pageId,autoFmFrontGroup.getId());
        // Child groups are set only when there are some, so a leaf group keeps the DTO's default
        // for groups.
        if(childGroups.size() > 0){
            groupDTO.setGroups(childGroups);
        }
        List<FrontFieldDTO> fields = new ArrayList<>();
        AutoFmFrontFieldExample fieldExample = new AutoFmFrontFieldExample();
        fieldExample.createCriteria().andCodeEqualTo(autoFmFrontGroup.getCode());
        List<AutoFmFrontField> autoFmFrontFields = fmFrontFieldDalMapper.selectByExample(fieldExample);
        autoFmFrontFields.stream().forEach(f->{
            FrontFieldDTO frontFieldDTO = new FrontFieldDTO();
            BeanUtils.copyProperties(f,frontFieldDTO);
            fields.add(frontFieldDTO);
        });
        // Fields, again matched by code, are always set, possibly as an empty list.
        groupDTO.setFields(fields);
        return groupDTO;
    }
}
