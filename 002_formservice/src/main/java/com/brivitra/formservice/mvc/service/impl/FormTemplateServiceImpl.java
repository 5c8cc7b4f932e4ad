/*
 * Creates, reads and updates form templates over REST through a single mapper. Each call copies
 * matching properties from the request command to a table row, and from that row to the returned
 * DTO. Creation stamps both the create and the update time, and update stamps only the update
 * time.
 */
package com.brivitra.formservice.mvc.service.impl;

import com.brivitra.formservice.mvc.dal.mapper.FormTemplateDalMapper;
import com.brivitra.formservice.mvc.dao.model.AutoFmTemplate;
import com.brivitra.formservice.mvc.service.FormTemplateService;
import com.brivitra.formservice.mvc.service.command.CreateFormTemplateCommand;
import com.brivitra.formservice.mvc.service.dto.FormTemplateDTO;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class FormTemplateServiceImpl implements FormTemplateService {

    private static final Logger log = LoggerFactory.getLogger(FormTemplateServiceImpl.class);


    @Autowired
    private FormTemplateDalMapper formTemplateDalMapper;


    @Override
    public FormTemplateDTO create(@RequestBody CreateFormTemplateCommand command) {

        // The command's properties are copied onto a new row, so fields not in the command start
        // as null before the two timestamps are set.
        AutoFmTemplate template = new AutoFmTemplate();
        BeanUtils.copyProperties(command,template);
        template.setCreateTime(new Date());
        template.setUpdateTime(new Date());
        formTemplateDalMapper.insertTemplateById(template);
        FormTemplateDTO dto = new FormTemplateDTO();
        BeanUtils.copyProperties(template,dto);
        return dto;
    }

    @Override
    public FormTemplateDTO get(@PathVariable(name = "id") Long id) {

        // An unknown id gives a DTO with all properties left at their defaults rather than null.
        AutoFmTemplate autoFmTemplate = formTemplateDalMapper.selectByPrimaryKey(id);
        FormTemplateDTO formTemplateDTO = new FormTemplateDTO();
        if (autoFmTemplate != null) {
            BeanUtils.copyProperties(autoFmTemplate, formTemplateDTO);
        }
        return formTemplateDTO;
    }

    @Override
    public FormTemplateDTO update(@RequestBody CreateFormTemplateCommand command) {
        // The row is addressed by the id copied from the command. The update time is set to now;
        // the stored creation time stays as it was.
        AutoFmTemplate template = new AutoFmTemplate();
        BeanUtils.copyProperties(command,template);
        template.setUpdateTime(new Date());
        formTemplateDalMapper.updateByPrimaryKey(template);
        FormTemplateDTO dto = new FormTemplateDTO();
        // The DTO is copied from the row that was sent to the update, not read back from the
        // table.
        BeanUtils.copyProperties(template,dto);
        return dto;

    }
}
