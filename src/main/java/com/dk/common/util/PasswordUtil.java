package com.dk.common.util;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

/**
 * 密码工具类
 */
public class PasswordUtil {

    /**
     * 密码加密（MD5）
     */
    public static String encrypt(String password) {
        return DigestUtils.md5DigestAsHex(password.getBytes(StandardCharsets.UTF_8));
    }
}
