/*
 * MyBatis mapper for promotion config rows, keyed by a string id, offering only insert, select,
 * update and delete by that key.
 */
package com.dk.modules.config.mapper;

import com.dk.modules.config.po.ConfigSpread;

import org.apache.ibatis.annotations.Mapper;

/**
 * 推广配置 Mapper
 */
@Mapper
public interface ConfigSpreadMapper {

    int deleteByPrimaryKey(String id);

    int insert(ConfigSpread record);

    int insertSelective(ConfigSpread record);

    ConfigSpread selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(ConfigSpread record);

    int updateByPrimaryKey(ConfigSpread record);
}
