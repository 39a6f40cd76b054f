/*
 * MyBatis mapper for loan config rows with only key-based insert, select, update and delete; the
 * int results are the affected row counts MyBatis reports.
 */
package com.dk.modules.config.mapper;

import com.dk.modules.config.po.ConfigLoan;

import org.apache.ibatis.annotations.Mapper;

/**
 * 借款配置 Mapper
 */
@Mapper
public interface ConfigLoanMapper {

    int deleteByPrimaryKey(String id);

    int insert(ConfigLoan record);

    int insertSelective(ConfigLoan record);

    ConfigLoan selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(ConfigLoan record);

    int updateByPrimaryKey(ConfigLoan record);
}
