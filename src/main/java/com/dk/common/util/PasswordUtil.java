/*
 * Hashes passwords through a single static BCrypt encoder shared by all callers, so hashing needs
 * no instance or setup.
 */
package com.dk.common.util;

import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;

/**
 * 密码工具类
 */
public class PasswordUtil {

    private static final BCryptPasswordEncoder ENCODER = new BCryptPasswordEncoder();

    /**
     * 密码加密（BCrypt，自带随机盐）
     */
    public static String encrypt(String password) {
        return ENCODER.encode(password);
    }
}
