package com.dk.modules.config.po;

/**
 * 协议配置表
 */
public class ConfigAgreement {
}
