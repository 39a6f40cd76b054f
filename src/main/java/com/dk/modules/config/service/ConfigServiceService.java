/*
 * Spring service that keeps customer service config as a single row: findInfo always reads id "1",
 * while update writes to whatever id the passed object carries and stamps no time.
 */
package com.dk.modules.config.service;

import com.dk.modules.config.mapper.ConfigServiceMapper;
import com.dk.modules.config.po.ConfigService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 客服配置服务
 */
@Service
public class ConfigServiceService {

    @Autowired
    private ConfigServiceMapper serviceMapper;

    // 固定使用ID为1的记录
    private static final String DEFAULT_ID = "1";

    /**
     * 查询客服配置信息
     */
    public ConfigService findInfo() {
        return serviceMapper.selectByPrimaryKey(DEFAULT_ID);
    }

    /**
     * 更新客服配置信息
     */
    public void update(ConfigService service) {
        serviceMapper.updateByPrimaryKeySelective(service);
    }
}
