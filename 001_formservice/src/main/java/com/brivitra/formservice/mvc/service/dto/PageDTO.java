package com.brivitra.formservice.mvc.service.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * A page with its tree of groups and the fields placed on it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class PageDTO extends FrontPageDTO {

    private List<GroupDTO> groups;

    private List<FrontFieldDTO> fields;
}
