/*
 * Spring Boot entry point; component scanning starts at this package and covers its subpackages,
 * which hold the config and services.
 */
package com.dk;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 服务启动类
 */
@SpringBootApplication
public class DkApplication {

    public static void main(String[] args) {
        // Hands the command-line arguments to Spring, so property overrides passed at launch reach
        // the injected values.
        SpringApplication.run(DkApplication.class, args);
    }
}
