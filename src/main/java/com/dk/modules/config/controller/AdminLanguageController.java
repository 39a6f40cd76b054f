/*
 * Admin POST endpoints for the language table and for system config entries, each making one call
 * to ConfigLanguageService or ConfigSystemService. Reads wrap the service result in DataResult via
 * buildData, and writes answer with a bare Result.init(). The default language is set and read
 * through the system service, not the language service. No input is checked here, so keys, codes
 * and bodies reach the services as received.
 */
package com.dk.modules.config.controller;

import com.dk.common.http.DataResult;
import com.dk.common.http.Result;
import com.dk.modules.config.po.ConfigLanguage;
import com.dk.modules.config.po.ConfigSystem;
import com.dk.modules.config.service.ConfigLanguageService;
import com.dk.modules.config.service.ConfigSystemService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 管理后台 - 语言配置控制器
 */
@RestController
public class AdminLanguageController {
    
    @Autowired
    private ConfigLanguageService languageService;
    
    @Autowired
    private ConfigSystemService systemService;
    
    // ==================== 语言管理 ====================
    
    /**
     * 获取所有语言列表
     */
    @PostMapping("/dk/admin/config/language/list")
    public DataResult listAllLanguages() {
        List<ConfigLanguage> list = languageService.findAll();
        return DataResult.init().buildData(list);
    }
    
    /**
     * 获取语言详情
     */
    @PostMapping("/dk/admin/config/language/detail")
    public DataResult getLanguageDetail(@RequestParam String langCode) {
        // langCode is a required request parameter, not a JSON body field, so a request without it
        // is rejected by Spring with a 400 before this method runs.
        ConfigLanguage language = languageService.findByLangCode(langCode);
        // Whatever findByLangCode returns is sent back unchanged as the data payload.
        return DataResult.init().buildData(language);
    }
    
    /**
     * 新增语言
     */
    @PostMapping("/dk/admin/config/language/add")
    public Result addLanguage(@RequestBody ConfigLanguage language) {
        languageService.save(language);
        return Result.init();
    }
    
    /**
     * 修改语言信息
     */
    @PostMapping("/dk/admin/config/language/update")
    public Result updateLanguage(@RequestBody ConfigLanguage language) {
        languageService.update(language);
        return Result.init();
    }
    
    /**
     * 删除语言
     */
    @PostMapping("/dk/admin/config/language/delete")
    public Result deleteLanguage(@RequestBody Map<String, String> params) {
        // Unlike the system-config delete, this takes langCode from a JSON body; if the key is
        // missing, get returns null and that null is passed to the service.
        String langCode = params.get("langCode");
        languageService.delete(langCode);
        return Result.init();
    }
    
    /**
     * 启用/禁用语言
     */
    @PostMapping("/dk/admin/config/language/enable")
    public Result updateEnabled(@RequestBody Map<String, Object> params) {
        // The casts require the body values to have been deserialized as String and Integer; any
        // other type, such as a quoted number, makes the cast throw ClassCastException.
        String langCode = (String) params.get("langCode");
        Integer isEnabled = (Integer) params.get("isEnabled");
        languageService.updateEnabled(langCode, isEnabled);
        return Result.init();
    }
    
    /**
     * 调整语言排序
     */
    @PostMapping("/dk/admin/config/language/sort")
    public Result updateSortOrder(@RequestBody Map<String, Object> params) {
        String langCode = (String) params.get("langCode");
        // Same cast rule as the enable endpoint: sortOrder must arrive as an Integer, and a
        // missing key passes null on.
        Integer sortOrder = (Integer) params.get("sortOrder");
        languageService.updateSortOrder(langCode, sortOrder);
        return Result.init();
    }
    
    // ==================== 系统配置 ====================
    
    /**
     * 获取所有系统配置
     */
    @PostMapping("/dk/admin/config/system/list")
    public DataResult listSystemConfigs() {
        List<ConfigSystem> list = systemService.findAll();
        return DataResult.init().buildData(list);
    }
    
    /**
     * 获取系统配置详情
     */
    @PostMapping("/dk/admin/config/system/detail")
    public DataResult getSystemDetail(@RequestParam String cKey) {
        ConfigSystem config = systemService.findByKey(cKey);
        return DataResult.init().buildData(config);
    }
    
    /**
     * 新增系统配置
     */
    @PostMapping("/dk/admin/config/system/add")
    public Result addSystemConfig(@RequestBody ConfigSystem config) {
        systemService.save(config);
        return Result.init();
    }
    
    /**
     * 修改系统配置
     */
    @PostMapping("/dk/admin/config/system/update")
    public Result updateSystemConfig(@RequestBody ConfigSystem config) {
        systemService.update(config);
        return Result.init();
    }
    
    /**
     * 删除系统配置
     */
    @PostMapping("/dk/admin/config/system/delete")
    public Result deleteSystemConfig(@RequestParam String cKey) {
        // cKey comes from a request parameter here, while the language delete reads its code from
        // the JSON body.
        systemService.delete(cKey);
        return Result.init();
    }
    
    /**
     * 设置默认语言
     */
    @PostMapping("/dk/admin/config/language/setDefault")
    public Result setDefaultLanguage(@RequestBody Map<String, String> params) {
        String langCode = params.get("langCode");
        systemService.setDefaultLanguage(langCode);
        return Result.init();
    }
    
    /**
     * 获取默认语言
     */
    @PostMapping("/dk/admin/config/language/getDefault")
    public DataResult getDefaultLanguage() {
        String defaultLang = systemService.getDefaultLanguage();
        // The code is wrapped in a map so the client gets an object with a "defaultLanguage" field
        // rather than a bare string; the front-end default endpoint uses the same key.
        Map<String, String> result = new HashMap<>();
        result.put("defaultLanguage", defaultLang);
        return DataResult.init().buildData(result);
    }
}
