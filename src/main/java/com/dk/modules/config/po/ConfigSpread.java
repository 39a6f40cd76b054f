package com.dk.modules.config.po;

/**
 * 推广配置表
 */
public class ConfigSpread {
}
