/*
 * Starts the form service as a Spring Cloud application; the @Import adds MainConfig, so its
 * mapper scanning and shared defaults load at startup.
 */
package com.brivitra.formservice;

import com.brivitra.formservice.base.config.MainConfig;

import org.springframework.boot.SpringApplication;
import org.springframework.cloud.client.SpringCloudApplication;
import org.springframework.context.annotation.Import;

@SpringCloudApplication
@Import(MainConfig.class)
public class FormServiceApplication {

    public static void main(String[] args) {
        SpringApplication.run(FormServiceApplication.class, args);
    }

}
