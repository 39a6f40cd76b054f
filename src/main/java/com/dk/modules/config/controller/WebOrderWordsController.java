/*
 * Front-end POST endpoint that returns every order keyword configuration from findAllWords,
 * wrapped in a DataResult, with no parameters and no filtering here.
 */
package com.dk.modules.config.controller;

import com.dk.common.http.DataResult;
import com.dk.modules.config.po.ConfigOrderWords;
import com.dk.modules.config.service.ConfigOrderWordsService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 订单关键字配置 Controller
 */
@RestController
public class WebOrderWordsController {
    @Autowired
    private ConfigOrderWordsService configOrderWordsService;

    /**
     * 前台接口：获取所有订单关键字配置
     */
    @PostMapping("/dk/web/config/orderWords")
    public DataResult getOrderWords() {
        // The list is returned unchanged, so any ordering comes from the service.
        List<ConfigOrderWords> list =  configOrderWordsService.findAllWords();
        return DataResult.init().buildData(list);
    }
}
