package com.dk.modules.config.po;

/**
 * 借款配置表
 */
public class ConfigLoan {
}
