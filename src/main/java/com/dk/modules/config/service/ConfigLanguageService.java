/*
 * Spring service that wraps ConfigLanguageMapper to manage languages keyed by language code. Most
 * methods pass straight through to the mapper; save is the exception, looking the code up first so
 * that a soft-deleted language is revived by an update instead of inserted again under the same
 * key. save and update stamp updateTime before writing.
 */
package com.dk.modules.config.service;

import com.dk.modules.config.mapper.ConfigLanguageMapper;
import com.dk.modules.config.po.ConfigLanguage;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 语言管理服务
 */
@Service
public class ConfigLanguageService {

    @Autowired
    private ConfigLanguageMapper configLanguageMapper;

    /**
     * 查询所有语言
     */
    public List<ConfigLanguage> findAll() {
        return configLanguageMapper.selectAll();
    }

    /**
     * 查询已启用的语言
     */
    public List<ConfigLanguage> findEnabledLanguages() {
        return configLanguageMapper.selectEnabledLanguages();
    }

    /**
     * 根据语言代码查询
     */
    public ConfigLanguage findByLangCode(String langCode) {
        return configLanguageMapper.selectByPrimaryKey(langCode);
    }

    /**
     * 保存语言（新增）
     * 如果数据已软删除，则更新 deleted 字段为 0 并更新其他信息
     */
    public void save(ConfigLanguage language) {
        // 先查询是否已存在该语言（包括已软删除的）
        ConfigLanguage exist = configLanguageMapper.selectByPrimaryKey(language.getLangCode());
        
        // Only a row whose deleted flag is exactly 1 takes the revive path; no row, or a flag of
        // null or 0, goes to the insert branch.
        if (exist != null && exist.getDeleted() != null && exist.getDeleted() == 1) {
            // 数据已软删除，更新 deleted = 0 并更新其他字段
            language.setDeleted(0);
            language.setUpdateTime(new Date());
            // The caller's object, with deleted forced to 0 and a fresh updateTime, is written
            // over the existing row by its code.
            configLanguageMapper.updateByPrimaryKeySelective(language);
        } else {
            // 不存在或未删除，执行插入
            if (language.getDeleted() == null) {
                language.setDeleted(0);
            }
            // createTime and updateTime come from two separate new Date() calls, so they can
            // differ by a millisecond or so.
            language.setCreateTime(new Date());
            language.setUpdateTime(new Date());
            configLanguageMapper.insertSelective(language);
        }
    }

    /**
     * 更新语言
     */
    public void update(ConfigLanguage language) {
        language.setUpdateTime(new Date());
        configLanguageMapper.updateByPrimaryKeySelective(language);
    }

    /**
     * 更新语言启用状态
     */
    public void updateEnabled(String langCode, Integer isEnabled) {
        configLanguageMapper.updateEnabled(langCode, isEnabled);
    }

    /**
     * 更新语言排序
     */
    public void updateSortOrder(String langCode, Integer sortOrder) {
        configLanguageMapper.updateSortOrder(langCode, sortOrder);
    }

    /**
     * 删除语言（软删除）
     */
    public void delete(String langCode) {
        // save treats a row with deleted equal to 1 as soft-deleted and revives it, so a code can
        // be added again later.
        configLanguageMapper.softDelete(langCode);
    }
}
