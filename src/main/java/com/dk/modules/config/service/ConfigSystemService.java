/*
 * Spring service over ConfigSystemMapper for key/value system settings. Reads go through
 * selectByKey, and getValue turns a missing row into null; getDefaultLanguage builds on that,
 * reading the DEFAULT_LANGUAGE key and falling back to "zh". save and update stamp timestamps
 * before writing, whereas updateValue and setDefaultLanguage go straight to updateValueByKey and
 * set no time here.
 */
package com.dk.modules.config.service;

import com.dk.modules.config.mapper.ConfigSystemMapper;
import com.dk.modules.config.po.ConfigSystem;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 系统配置服务
 */
@Service
public class ConfigSystemService {

    @Autowired
    private ConfigSystemMapper configSystemMapper;

    /**
     * 查询所有配置
     */
    public List<ConfigSystem> findAll() {
        return configSystemMapper.selectAll();
    }

    /**
     * 根据key查询配置
     */
    public ConfigSystem findByKey(String cKey) {
        return configSystemMapper.selectByKey(cKey);
    }

    /**
     * 根据key获取配置值
     */
    public String getValue(String cKey) {
        ConfigSystem config = configSystemMapper.selectByKey(cKey);
        // A missing row and a row whose value is null both give null, so callers cannot tell the
        // two apart.
        return config != null ? config.getCValue() : null;
    }

    /**
     * 保存配置（新增）
     */
    public void save(ConfigSystem config) {
        config.setCreateTime(new Date());
        config.setUpdateTime(new Date());
        configSystemMapper.insertSelective(config);
    }

    /**
     * 更新配置
     */
    public void update(ConfigSystem config) {
        config.setUpdateTime(new Date());
        configSystemMapper.updateByPrimaryKeySelective(config);
    }

    /**
     * 更新配置值
     */
    public void updateValue(String cKey, String cValue) {
        // Sets no updateTime itself, unlike update.
        configSystemMapper.updateValueByKey(cKey, cValue);
    }

    /**
     * 删除配置
     */
    public void delete(String cKey) {
        configSystemMapper.deleteByPrimaryKey(cKey);
    }

    /**
     * 获取默认语言
     */
    public String getDefaultLanguage() {
        String value = getValue("DEFAULT_LANGUAGE");
        // Only null falls back to "zh"; any non-null stored value is returned unchanged.
        return value != null ? value : "zh"; // 默认返回中文
    }

    /**
     * 设置默认语言
     */
    public void setDefaultLanguage(String langCode) {
        updateValue("DEFAULT_LANGUAGE", langCode);
    }
}
