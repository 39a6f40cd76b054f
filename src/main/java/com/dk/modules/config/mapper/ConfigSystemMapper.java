/*
 * MyBatis mapper for the key/value system settings table, whose primary key is the setting key
 * cKey rather than a separate id. ConfigSystemService uses it to list every setting, read one by
 * key, write a new value by key with updateValueByKey, and insert or delete rows.
 */
package com.dk.modules.config.mapper;

import com.dk.modules.config.po.ConfigSystem;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 系统配置表 Mapper
 */
@Mapper
public interface ConfigSystemMapper {

    int deleteByPrimaryKey(String cKey);

    int insert(ConfigSystem record);

    int insertSelective(ConfigSystem record);

    ConfigSystem selectByPrimaryKey(String cKey);

    int updateByPrimaryKeySelective(ConfigSystem record);

    int updateByPrimaryKey(ConfigSystem record);

    /**
     * 查询所有配置
     */
    List<ConfigSystem> selectAll();

    /**
     * 根据key查询配置
     */
    ConfigSystem selectByKey(@Param("cKey") String cKey);

    /**
     * 更新配置值
     */
    int updateValueByKey(@Param("cKey") String cKey, @Param("cValue") String cValue);
}
