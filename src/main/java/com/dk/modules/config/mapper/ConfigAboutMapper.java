package com.dk.modules.config.mapper;

import com.dk.modules.config.po.ConfigAbout;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 关于配置 Mapper
 */
@Mapper
public interface ConfigAboutMapper {

    /**
     * 根据主键删除
     */
    int deleteByPrimaryKey(String id);

    /**
     * 新增记录
     */
    int insert(ConfigAbout record);

    /**
     * 选择性插入
     */
    int insertSelective(ConfigAbout record);

    /**
     * 根据主键查询
     */
    ConfigAbout selectByPrimaryKey(String id);

    /**
     * 根据类型查询内容
     */
    List<ConfigAbout> selectByType(@Param("aboutType") int aboutType);

    /**
     * 选择性更新
     */
    int updateByPrimaryKeySelective(ConfigAbout record);

    /**
     * 更新
     */
    int updateByPrimaryKeyWithBLOBs(ConfigAbout record);
}
