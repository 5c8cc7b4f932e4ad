/*
 * Stores the files attached to form fields, one row per FileDTO, through the generated form file
 * mapper, which the base class also uses for its reflective primary-key methods.
 */
package com.brivitra.formservice.mvc.innerservice.impl;

import com.brivitra.formservice.mvc.dao.mapper.AutoFmFormFileMapper;
import com.brivitra.formservice.mvc.dao.model.AutoFmFormFile;
import com.brivitra.formservice.mvc.innerservice.FormFileInnerService;
import com.brivitra.formservice.mvc.service.dto.FileDTO;

import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FormFileInnerServiceImpl extends BaseInnerServiceImpl<Long, AutoFmFormFile> implements FormFileInnerService {

    @Autowired
    private AutoFmFormFileMapper autoFmFormFileMapper;

    @Override
    Object getMapper() {
        return autoFmFormFileMapper;
    }

    @Override
    Class<AutoFmFormFile> getModelClass() {
        return AutoFmFormFile.class;
    }

    @Override
    public void entryFiles(List<FileDTO> files) {

        // Every file in one call gets this same create and update time. Each file is inserted
        // separately, and nothing is returned.
        Date now = new Date();

        files.stream().forEach(item -> {
            AutoFmFormFile autoFmFormFile = new AutoFmFormFile();
            BeanUtils.copyProperties(item, autoFmFormFile);
            autoFmFormFile.setCreateTime(now);
            autoFmFormFile.setUpdateTime(now);
            autoFmFormFileMapper.insert(autoFmFormFile);
        });
    }
}
