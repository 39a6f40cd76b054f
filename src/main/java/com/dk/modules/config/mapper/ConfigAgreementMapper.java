package com.dk.modules.config.mapper;

import com.dk.modules.config.po.ConfigAgreement;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * 协议配置 Mapper
 */
@Mapper
public interface ConfigAgreementMapper {

    /**
     * 根据主键删除
     */
    int deleteByPrimaryKey(String id);

    /**
     * 新增记录
     */
    int insert(ConfigAgreement record);

    /**
     * 选择性插入
     */
    int insertSelective(ConfigAgreement record);

    /**
     * 根据主键查询
     */
    ConfigAgreement selectByPrimaryKey(String id);

    /**
     * 选择性更新
     */
    int updateByPrimaryKeySelective(ConfigAgreement record);

    /**
     * 更新
     */
    int updateByPrimaryKeyWithBLOBs(ConfigAgreement record);

    /**
     * 更新
     */
    int updateByPrimaryKey(ConfigAgreement record);

    /**
     * 查询所有协议
     */
    List<ConfigAgreement> selectAll();
}
