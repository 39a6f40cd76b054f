/*
 * Row model for one stored IP address and its creation time, keyed by id.
 */
package com.dk.modules.member.po;

import java.util.Date;

/**
 * IP注册记录表
 */
public class IpRegisterRecord {

    private String id;

    private String ip;

    private Date createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id == null ? null : id.trim();
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        // Trimmed on set, so the same address with stray spaces is stored identically; null passes
        // through.
        this.ip = ip == null ? null : ip.trim();
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
