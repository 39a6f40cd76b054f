/*
 * Registers fastjson as a JSON reader and writer for HTTP bodies. The converter is wrapped in an
 * HttpMessageConverters bean, which Spring Boot merges with its default converters.
 */
package com.dk.common.config;

import com.alibaba.fastjson.support.spring.FastJsonHttpMessageConverter;

import java.util.Collections;

import org.springframework.boot.autoconfigure.http.HttpMessageConverters;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.MediaType;

/**
 * JSON 转换配置：使用 fastjson 读写 application/json
 */
@Configuration
public class FastJsonConverterConfig {

    @Bean
    public HttpMessageConverters fastJsonHttpMessageConverters() {
        FastJsonHttpMessageConverter converter = new FastJsonHttpMessageConverter();
        // Limited to application/json, so other media types fall through to the remaining
        // converters.
        converter.setSupportedMediaTypes(Collections.singletonList(MediaType.APPLICATION_JSON));
        return new HttpMessageConverters(converter);
    }
}
