/*
 * MyBatis mapper for order script rows: key-based insert, select, update and delete, plus
 * selectWords, which returns the script list; the int results are affected row counts.
 */
package com.dk.modules.config.mapper;

import com.dk.modules.config.po.ConfigOrderWords;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * 订单话术配置 Mapper
 */
@Mapper
public interface ConfigOrderWordsMapper {

    int deleteByPrimaryKey(String id);

    int insert(ConfigOrderWords record);

    int insertSelective(ConfigOrderWords record);

    ConfigOrderWords selectByPrimaryKey(String id);

    /**
     * 查询话术列表
     */
    List<ConfigOrderWords> selectWords();

    int updateByPrimaryKeySelective(ConfigOrderWords record);

    int updateByPrimaryKey(ConfigOrderWords record);
}
