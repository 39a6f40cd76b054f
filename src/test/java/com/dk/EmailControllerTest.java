package com.dk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.dk.modules.member.service.EmailVerificationService;
import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * 用户邮箱接口测试：GreenMail 在 3025 端口接收真实邮件
 */
class EmailControllerTest extends ApiTest {

    /**
     * Registered statically as a JUnit 5 extension so the SMTP server runs for the tests of this
     * class.
     */
    @RegisterExtension
    static GreenMailExtension greenMail = new GreenMailExtension(ServerSetupTest.SMTP);

    private static final String EMAIL = "/dk/web/email/";

    /**
     * Injected only so the expiry test can change its expireMinutes field by reflection.
     */
    @Autowired
    private EmailVerificationService emailVerificationService;

    @BeforeEach
    void members() {
        // Deleting first keeps the inserts repeatable even when a previous test left these rows
        // behind.
        jdbcTemplate.update("delete from member_info where id in ('m1', 'm2')");
        jdbcTemplate.update("insert into member_info (id) values ('m1')");
        jdbcTemplate.update("insert into member_info (id, email, email_verified, password) values ('m2', 'taken@dk.test', 1, 'old')");
    }

    @Test
    void bindsEmailWithMailedCode() throws Exception {
        JSONObject sent = postAs("m1", EMAIL + "sendBindCode", "email", "m1@dk.test");
        assertEquals(0, sent.getIntValue("code"));
        // An expiry of 5 minutes is also the value the expiry test restores afterwards.
        assertEquals(5, sent.getJSONObject("data").getIntValue("expireMinutes"));
        assertEquals(0, postAs("m1", EMAIL + "bind", "email", "m1@dk.test", "code", mailedCode()).getIntValue("code"));

        JSONObject status = postAs("m1", EMAIL + "status").getJSONObject("data");
        assertEquals("m1@dk.test", status.getString("email"));
        assertTrue(status.getBoolean("emailVerified"));
    }

    @Test
    void refusesBadBindRequests() throws Exception {
        assertEquals(401, post(EMAIL + "sendBindCode", "email", "m1@dk.test").getIntValue("code"));
        assertEquals("err_invalid_email", postAs("m1", EMAIL + "sendBindCode", "email", "m1@dk").getString("msg"));
        assertEquals("err_email_already_bound", postAs("m1", EMAIL + "sendBindCode", "email", "taken@dk.test").getString("msg"));

        postAs("m1", EMAIL + "sendBindCode", "email", "m1@dk.test");
        // Picks a code sure to differ from the mailed one: if the mail carried 000000, then 111111
        // is sent instead.
        String wrongCode = "000000".equals(mailedCode()) ? "111111" : "000000";
        assertEquals("err_code_invalid_or_expired", postAs("m1", EMAIL + "bind", "email", "m1@dk.test", "code", wrongCode).getString("msg"));
    }

    @Test
    void resetsPasswordWithMailedCode() throws Exception {
        assertEquals("err_email_not_registered", post(EMAIL + "sendResetCode", "email", "nobody@dk.test").getString("msg"));

        assertEquals(0, post(EMAIL + "sendResetCode", "email", "taken@dk.test").getIntValue("code"));
        String code = mailedCode();
        assertEquals(0, post(EMAIL + "verifyResetCode", "email", "taken@dk.test", "code", code).getIntValue("code"));
        // A five-character password is refused as too short. The same code still works for the
        // real reset afterwards, so neither the verify call nor this failed attempt used it up.
        assertEquals("err_password_too_short", post(EMAIL + "resetPassword", "email", "taken@dk.test", "code", code, "newPassword", "12345").getString("msg"));
        assertEquals(0, post(EMAIL + "resetPassword", "email", "taken@dk.test", "code", code, "newPassword", "secret88").getIntValue("code"));
        // The stored password must be a BCrypt hash of the new one; matches is used because each
        // hash carries its own salt.
        assertTrue(new BCryptPasswordEncoder().matches("secret88",
                jdbcTemplate.queryForObject("select password from member_info where id = 'm2'", String.class)));
    }

    @Test
    void unbindsEmail() throws Exception {
        assertEquals(0, postAs("m2", EMAIL + "unbind").getIntValue("code"));
        JSONObject status = postAs("m2", EMAIL + "status").getJSONObject("data");
        assertFalse(status.getBoolean("emailVerified"));
        // After unbinding, status reports an empty string for email rather than the old address.
        assertEquals("", status.getString("email"));
    }

    @Test
    void expiredCodeNoLongerVerifies() throws Exception {
        // An expiry of 0 minutes makes a freshly mailed code already expired. The finally block
        // restores 5 so later tests that share the cached Spring context are not affected.
        ReflectionTestUtils.setField(emailVerificationService, "expireMinutes", 0);
        try {
            postAs("m1", EMAIL + "sendBindCode", "email", "m1@dk.test");
            assertEquals("err_code_invalid_or_expired", postAs("m1", EMAIL + "bind", "email", "m1@dk.test", "code", mailedCode()).getString("msg"));
        } finally {
            ReflectionTestUtils.setField(emailVerificationService, "expireMinutes", 5);
        }
    }

    /**
     * 从最后收到的邮件中读出验证码
     */
    private static String mailedCode() throws Exception {
        // Waits up to 5000 ms for at least one message, then reads the last one, so a later send
        // within a test overrides earlier codes.
        assertTrue(greenMail.waitForIncomingEmail(5000, 1));
        MimeMessage[] messages = greenMail.getReceivedMessages();
        // The body is cast to String, so the mail must be plain text; the first run of six digits
        // is taken as the code.
        Matcher matcher = Pattern.compile("\\d{6}").matcher((String) messages[messages.length - 1].getContent());
        assertTrue(matcher.find());
        return matcher.group();
    }
}
