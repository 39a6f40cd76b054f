/*
 * Row model for a member: id, email with its verification flag, password and last update time.
 * Every string setter trims its input and passes null through.
 */
package com.dk.modules.member.po;

import java.util.Date;

/**
 * 用户信息表
 */
public class MemberInfo {

    private String id;

    private String email;

    /**
     * 邮箱是否已验证（1 已验证，0 未验证）
     */
    private Integer emailVerified;

    /**
     * The setter trims, so " abc " and "abc" are stored as the same value.
     */
    private String password;

    private Date updateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id == null ? null : id.trim();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        // Trimmed on set, so " x@y " is stored as "x@y".
        this.email = email == null ? null : email.trim();
    }

    public Integer getEmailVerified() {
        // Boxed Integer, so a member whose flag was never set returns null rather than 0; check
        // for null before unboxing.
        return emailVerified;
    }

    public void setEmailVerified(Integer emailVerified) {
        this.emailVerified = emailVerified;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password == null ? null : password.trim();
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
