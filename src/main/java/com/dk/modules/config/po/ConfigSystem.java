/*
 * Row object for one system setting: key, value, description and create/update times. The three
 * string setters trim their input and keep null as null, so a value read back never carries
 * surrounding whitespace; the two Date fields are stored as given.
 */
package com.dk.modules.config.po;

import java.util.Date;

/**
 * 系统配置表
 */
public class ConfigSystem {
    
    private String cKey;
    
    private String cValue;
    
    private String cDesc;
    
    private Date createTime;
    
    private Date updateTime;

    public String getCKey() {
        return cKey;
    }

    public void setCKey(String cKey) {
        // A key set as " LANG " is stored as "LANG"; a null key stays null instead of throwing on
        // trim().
        this.cKey = cKey == null ? null : cKey.trim();
    }

    public String getCValue() {
        return cValue;
    }

    public void setCValue(String cValue) {
        this.cValue = cValue == null ? null : cValue.trim();
    }

    public String getCDesc() {
        return cDesc;
    }

    public void setCDesc(String cDesc) {
        this.cDesc = cDesc == null ? null : cDesc.trim();
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
