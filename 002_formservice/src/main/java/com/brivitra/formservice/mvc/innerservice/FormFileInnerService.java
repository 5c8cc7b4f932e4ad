/*
 * Adds one batch operation for storing file field records to the shared primary-key find, add and
 * update.
 */
package com.brivitra.formservice.mvc.innerservice;

import com.brivitra.formservice.mvc.dao.model.AutoFmFormFile;
import com.brivitra.formservice.mvc.service.dto.FileDTO;

import java.util.List;

public interface FormFileInnerService extends BaseInnerService<Long, AutoFmFormFile> {

    /**
     * 保存文件字段信息
     *
     * @param files
     */
    void entryFiles(List<FileDTO> files);


}
