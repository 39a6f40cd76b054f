/*
 * Row model for a language configuration table: code and name, an enabled flag, a sort order, a
 * deleted marker and timestamps. The string setters trim their input and pass null through
 * unchanged.
 */
package com.dk.modules.config.po;

import java.util.Date;

/**
 * 语言配置表
 */
public class ConfigLanguage {

    private String langCode;

    private String langName;

    /**
     * Boxed Integer, so it stays null until set; check for null before unboxing.
     */
    private Integer isEnabled;

    private Integer sortOrder;

    private Integer deleted;

    /**
     * The setters store the given Date object itself, so later changes to that object show through
     * here.
     */
    private Date createTime;

    private Date updateTime;

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        // Trimmed on set, so " en " is stored as "en"; null stays null and does not throw.
        this.langCode = langCode == null ? null : langCode.trim();
    }

    public String getLangName() {
        return langName;
    }

    public void setLangName(String langName) {
        this.langName = langName == null ? null : langName.trim();
    }

    public Integer getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Integer isEnabled) {
        this.isEnabled = isEnabled;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Integer getDeleted() {
        return deleted;
    }

    public void setDeleted(Integer deleted) {
        this.deleted = deleted;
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
