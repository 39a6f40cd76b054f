/*
 * Public read-only endpoints for language switching. They return the enabled languages, the
 * default language code, or both in one response, using ConfigLanguageService for the list and
 * ConfigSystemService for the default.
 */
package com.dk.modules.config.controller;

import com.dk.common.http.DataResult;
import com.dk.modules.config.po.ConfigLanguage;
import com.dk.modules.config.service.ConfigLanguageService;
import com.dk.modules.config.service.ConfigSystemService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 前台 - 语言配置控制器
 */
@RestController
public class WebLanguageController {
    
    @Autowired
    private ConfigLanguageService languageService;
    
    @Autowired
    private ConfigSystemService systemService;
    
    /**
     * 获取启用的语言列表（供前台语言切换）
     */
    @PostMapping("/dk/web/config/language/list")
    public DataResult listEnabledLanguages() {
        // Which languages count as enabled is decided by findEnabledLanguages in the service, not
        // here.
        List<ConfigLanguage> list = languageService.findEnabledLanguages();
        return DataResult.init().buildData(list);
    }
    
    /**
     * 获取默认语言
     */
    @PostMapping("/dk/web/config/language/default")
    public DataResult getDefaultLanguage() {
        String defaultLang = systemService.getDefaultLanguage();
        // Uses the key "defaultLanguage", the same key the admin endpoint and the combined info
        // endpoint use.
        Map<String, String> result = new HashMap<>();
        result.put("defaultLanguage", defaultLang);
        return DataResult.init().buildData(result);
    }
    
    /**
     * 获取语言信息（包含启用语言列表和默认语言）
     */
    @PostMapping("/dk/web/config/language/info")
    public DataResult getLanguageInfo() {
        // Makes two separate service calls and combines them under "languages" and
        // "defaultLanguage", so a client can get both with one request.
        List<ConfigLanguage> enabledLanguages = languageService.findEnabledLanguages();
        String defaultLang = systemService.getDefaultLanguage();
        
        Map<String, Object> result = new HashMap<>();
        result.put("languages", enabledLanguages);
        result.put("defaultLanguage", defaultLang);
        
        return DataResult.init().buildData(result);
    }
}
