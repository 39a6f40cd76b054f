package com.dk.modules.config.po;

/**
 * 渠道配置表
 */
public class ConfigChannel {
}
