/*
 * MyBatis mapper for channel config rows keyed by a string id, offering insert, select, update and
 * delete by that key, plus selectAll for the full channel list.
 */
package com.dk.modules.config.mapper;

import com.dk.modules.config.po.ConfigChannel;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * 渠道配置 Mapper
 */
@Mapper
public interface ConfigChannelMapper {

    int deleteByPrimaryKey(String id);

    int insert(ConfigChannel record);

    int insertSelective(ConfigChannel record);

    ConfigChannel selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(ConfigChannel record);

    int updateByPrimaryKey(ConfigChannel record);

    /**
     * 查询所有渠道
     */
    List<ConfigChannel> selectAll();
}
