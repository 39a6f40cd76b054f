/*
 * Service that passes the listing and deletion of IP registration records straight through to the
 * mapper, adding no checks or transactions of its own.
 */
package com.dk.modules.member.service;

import com.dk.modules.member.mapper.IpRegisterRecordMapper;
import com.dk.modules.member.po.IpRegisterRecord;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * IP注册记录服务
 */
@Service
public class IpRegisterRecordService {

    @Autowired
    private IpRegisterRecordMapper ipRegisterRecordMapper;

    /**
     * 查询所有IP注册记录
     */
    public List<IpRegisterRecord> getAllRecords() {
        return ipRegisterRecordMapper.selectAll();
    }

    /**
     * 删除IP注册记录
     */
    public void deleteById(String id) {
        // The mapper's affected-row count is discarded, so deleting an unknown id completes
        // without any error.
        ipRegisterRecordMapper.deleteByPrimaryKey(id);
    }
}
