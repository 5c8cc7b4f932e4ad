/*
 * Plugs a custom request mapping into Spring MVC so that interface types are never treated as
 * request handlers, and only concrete classes get their mappings registered.
 */
package com.brivitra.formservice.base.config;

import org.springframework.boot.autoconfigure.web.WebMvcRegistrations;
import org.springframework.boot.autoconfigure.web.WebMvcRegistrationsAdapter;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

/**
 * feign 继承spring boot mvc之后 防止重复扫描导致的异常
 */
@Configuration
public class MvcConfig {

    @Bean
    public WebMvcRegistrations feignWebRegistrations() {
        // The adapter overrides only the handler mapping; every other MVC registration keeps
        // Spring's default.
        return new WebMvcRegistrationsAdapter() {
            @Override
            public RequestMappingHandlerMapping getRequestMappingHandlerMapping() {
                return new RepeatRequestMappingHandlerMapping();
            }
        };
    }

    /*
    * 防止重复扫描导致错误
    * */
    private static class RepeatRequestMappingHandlerMapping extends RequestMappingHandlerMapping {

        @Override
        protected boolean isHandler(Class<?> beanType) {
            // The interface check runs first, so an interface annotated with @RequestMapping
            // returns false. Its paths are then mapped once, through the implementing class.
            return !(beanType.isInterface()) && super.isHandler(beanType);
        }
    }
}
