/*
 * MyBatis mapper for the customer service config table; ConfigServiceService only reads and
 * updates through it, always reading the row with id "1".
 */
package com.dk.modules.config.mapper;

import com.dk.modules.config.po.ConfigService;

import org.apache.ibatis.annotations.Mapper;

/**
 * 客服配置 Mapper
 */
@Mapper
public interface ConfigServiceMapper {

    int deleteByPrimaryKey(String id);

    int insert(ConfigService record);

    int insertSelective(ConfigService record);

    ConfigService selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(ConfigService record);

    int updateByPrimaryKey(ConfigService record);
}
