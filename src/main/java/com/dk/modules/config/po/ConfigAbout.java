package com.dk.modules.config.po;

/**
 * 关于配置表
 */
public class ConfigAbout {
}
