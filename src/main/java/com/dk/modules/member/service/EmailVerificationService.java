/*
 * Issues and checks six-digit email codes held in a concurrent in-memory map keyed by type and
 * email. A caller generates a code and saves it, which replaces any earlier code for that pair and
 * stamps an expiry expireMinutes ahead. verifyCode and getRemainingSeconds then read that entry.
 * Codes live only in memory and are lost when the process restarts.
 */
package com.dk.modules.member.service;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 邮箱验证码服务
 * 验证码保存在内存中，每个邮箱每种类型一个
 */
@Service
public class EmailVerificationService {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 验证码有效期（分钟）
     */
    @Value("${email.code.expire-minutes}")
    private int expireMinutes;

    /**
     * 类型:邮箱 -> 验证码
     */
    private final Map<String, SavedCode> codes = new ConcurrentHashMap<>();

    /**
     * 生成6位数字验证码
     */
    public String generateCode() {
        // nextInt(1000000) gives 0 to 999999, and %06d zero-pads the result, so 4217 becomes
        // "004217"; the result is always six digits.
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    /**
     * 保存验证码（替换该邮箱同类型之前的验证码）
     */
    public void saveCode(String email, String code, String memberId, String type) {
        // The expiry is an absolute epoch-millisecond deadline; the long literal keeps the
        // multiplication in long, so 5 minutes adds 300000 ms.
        codes.put(key(email, type), new SavedCode(code, System.currentTimeMillis() + expireMinutes * 60000L));
    }

    /**
     * 校验验证码（未过期且一致），校验后不失效
     */
    public boolean verifyCode(String email, String type, String code) {
        SavedCode saved = codes.get(key(email, type));
        // A missing entry returns false before the code is compared, and a null input code also
        // yields false. The comparison is strictly less-than, so a check at the exact expiry
        // millisecond already fails.
        return saved != null && saved.code.equals(code) && System.currentTimeMillis() < saved.expireTime;
    }

    /**
     * 验证码剩余有效秒数，没有验证码时为0
     */
    public long getRemainingSeconds(String email, String type) {
        SavedCode saved = codes.get(key(email, type));
        // Integer division truncates, so 59999 ms left gives 59. An expired entry is clamped to 0
        // instead of going negative.
        return saved == null ? 0 : Math.max(0, (saved.expireTime - System.currentTimeMillis()) / 1000);
    }

    public int getExpireMinutes() {
        return expireMinutes;
    }

    private static String key(String email, String type) {
        // The type comes first, so one email can hold a BIND code and a RESET code side by side.
        // Keys match exactly, so the same email in different case is a different entry.
        return type + ":" + email;
    }

    /**
     * 已保存的验证码
     */
    private static class SavedCode {

        private final String code;

        /**
         * Absolute deadline in epoch milliseconds, compared against System.currentTimeMillis().
         */
        private final long expireTime;

        SavedCode(String code, long expireTime) {
            this.code = code;
            this.expireTime = expireTime;
        }
    }
}
