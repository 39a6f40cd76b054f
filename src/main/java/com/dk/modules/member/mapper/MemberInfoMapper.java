/*
 * MyBatis mapper for member rows: fetch one by id or by email, and update a row by its primary
 * key.
 */
package com.dk.modules.member.mapper;

import com.dk.modules.member.po.MemberInfo;

import org.apache.ibatis.annotations.Mapper;

/**
 * 用户信息 Mapper
 */
@Mapper
public interface MemberInfoMapper {

    MemberInfo selectByPrimaryKey(String id);

    /**
     * Returns the affected row count; 0 means no row matched the id.
     */
    int updateByPrimaryKeySelective(MemberInfo record);

    /**
     * 根据邮箱查询用户
     */
    MemberInfo selectByEmail(String email);
}
