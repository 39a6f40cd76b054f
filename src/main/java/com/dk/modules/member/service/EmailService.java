/*
 * Sends plain-text verification code emails through Spring's JavaMailSender from a configured
 * sender address. Success is reported as a boolean rather than an exception. The subject depends
 * on the type string, and the body embeds the code.
 */
package com.dk.modules.member.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mail.MailException;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.stereotype.Service;

/**
 * 邮件发送服务
 */
@Service
public class EmailService {

    private static final Logger logger = LoggerFactory.getLogger(EmailService.class);

    @Autowired
    private JavaMailSender mailSender;

    /**
     * 发件人地址
     */
    @Value("${email.from}")
    private String from;

    /**
     * 发送验证码邮件
     * @param type BIND 绑定邮箱，RESET 重置密码
     * @return 发送成功返回 true
     */
    public boolean sendVerificationCode(String email, String code, String type) {
        SimpleMailMessage message = new SimpleMailMessage();
        message.setFrom(from);
        message.setTo(email);
        // Only the exact string "RESET" picks the reset subject; "BIND", null or any other value
        // gets the bind subject.
        message.setSubject("RESET".equals(type) ? "重置密码验证码" : "绑定邮箱验证码");
        message.setText("您的验证码是：" + code + "，请勿泄露给他人。");
        try {
            mailSender.send(message);
            return true;
        } catch (MailException e) {
            logger.error("验证码邮件发送失败, email: {}", email, e);
            return false;
        }
    }
}
