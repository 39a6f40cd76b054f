/*
 * Thin service that returns every order phrase row by passing straight through to the mapper, with
 * no filtering or caching of its own.
 */
package com.dk.modules.config.service;

import com.dk.modules.config.mapper.ConfigOrderWordsMapper;
import com.dk.modules.config.po.ConfigOrderWords;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 订单话术配置服务
 */
@Service
public class ConfigOrderWordsService {

    @Autowired
    private ConfigOrderWordsMapper configOrderWordsMapper;

    /**
     * 查询所有话术
     */
    public List<ConfigOrderWords> findAllWords() {
        // The order and the empty case come from the mapper's selectWords query.
        return configOrderWordsMapper.selectWords();
    }
}
