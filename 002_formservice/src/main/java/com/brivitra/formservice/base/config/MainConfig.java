/*
 * Registers as MyBatis mappers the interfaces in the dao and dal mapper packages; the dal mappers
 * extend dao mappers and add custom statements.
 */
package com.brivitra.formservice.base.config;

import com.brivitra.microservice.config.EnableDefaultConfigure;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@EnableDefaultConfigure
@MapperScan({"com.brivitra.formservice.mvc.dao.mapper", "com.brivitra.formservice.mvc.dal.mapper"})
public class MainConfig {
}
