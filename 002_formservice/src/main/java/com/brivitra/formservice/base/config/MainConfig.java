package com.brivitra.formservice.base.config;

import com.brivitra.microservice.config.EnableDefaultConfigure;

import org.springframework.context.annotation.Configuration;

@Configuration
@EnableDefaultConfigure
public class MainConfig {
}
