package com.brivitra.formservice.mvc.service.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * A group with its child groups (unset on a leaf) and the fields placed in it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class GroupDTO extends FrontGroupDTO {

    private List<GroupDTO> groups;

    private List<FrontFieldDTO> fields;
}
