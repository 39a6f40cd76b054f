/*
 * Holds process-wide settings in memory as one shared instance reached through getInstance;
 * callers read and write the fields through plain getters and setters. Nothing is persisted, so
 * the values start at Java defaults (null, false, 0) and return to them on each restart.
 */
package com.dk.common.config;

/**
 * 全局配置（进程内单例，保存在内存中）
 */
public class GlobalConfigHolder {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final GlobalConfigHolder INSTANCE = new GlobalConfigHolder();

    /**
     * 默认提现密码
     */
    private String defaultWithdrawalPwd;

    /**
     * IP注册限制开关
     */
    private boolean ipRegisterLimitEnabled;

    /**
     * IP注册限制天数
     */
    private int ipRegisterLimitDays;

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private GlobalConfigHolder() {
    }

    public static GlobalConfigHolder getInstance() {
        return INSTANCE;
    }

    public String getDefaultWithdrawalPwd() {
        return defaultWithdrawalPwd;
    }

    public void setDefaultWithdrawalPwd(String defaultWithdrawalPwd) {
        this.defaultWithdrawalPwd = defaultWithdrawalPwd;
    }

    public boolean isIpRegisterLimitEnabled() {
        return ipRegisterLimitEnabled;
    }

    public void setIpRegisterLimitEnabled(boolean ipRegisterLimitEnabled) {
        this.ipRegisterLimitEnabled = ipRegisterLimitEnabled;
    }

    public int getIpRegisterLimitDays() {
        return ipRegisterLimitDays;
    }

    public void setIpRegisterLimitDays(int ipRegisterLimitDays) {
        this.ipRegisterLimitDays = ipRegisterLimitDays;
    }
}
