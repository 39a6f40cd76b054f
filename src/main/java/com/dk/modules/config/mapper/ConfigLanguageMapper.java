/*
 * MyBatis mapper for language rows. Besides key-based insert, select, update and delete, it lists
 * all or only enabled languages, and changes the enabled flag, sort order or soft-delete mark of
 * one language addressed by its code; ConfigLanguageService is the caller in view.
 */
package com.dk.modules.config.mapper;

import com.dk.modules.config.po.ConfigLanguage;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 语言管理 Mapper
 */
@Mapper
public interface ConfigLanguageMapper {

    int deleteByPrimaryKey(String id);

    int insert(ConfigLanguage record);

    int insertSelective(ConfigLanguage record);

    /**
     * ConfigLanguageService.save passes a language code here and reads getDeleted() on the result,
     * relying on soft-deleted rows being returned so it can revive them.
     */
    ConfigLanguage selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(ConfigLanguage record);

    int updateByPrimaryKey(ConfigLanguage record);

    /**
     * 查询所有语言
     */
    List<ConfigLanguage> selectAll();

    /**
     * 查询已启用的语言
     */
    List<ConfigLanguage> selectEnabledLanguages();

    /**
     * 更新语言启用状态
     */
    int updateEnabled(@Param("langCode") String langCode, @Param("isEnabled") Integer isEnabled);

    /**
     * 更新语言排序
     */
    int updateSortOrder(@Param("langCode") String langCode, @Param("sortOrder") Integer sortOrder);

    /**
     * 软删除语言
     */
    int softDelete(String langCode);
}
