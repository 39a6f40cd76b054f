/*
 * MyBatis mapper for IP registration records: delete one by id and list all; the delete returns
 * the number of affected rows.
 */
package com.dk.modules.member.mapper;

import com.dk.modules.member.po.IpRegisterRecord;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * IP注册记录 Mapper
 */
@Mapper
public interface IpRegisterRecordMapper {

    int deleteByPrimaryKey(String id);

    /**
     * 查询所有记录（最新在前）
     */
    List<IpRegisterRecord> selectAll();
}
