/*
 * REST endpoints under /dk/web/email for binding, unbinding and checking a member's email and for
 * resetting a password by emailed code. Logged-in calls take the member id from the "id" request
 * header and answer with result code 401 when it is blank. Send endpoints validate the address,
 * check it against MemberInfoMapper, then have EmailVerificationService generate and save a code
 * keyed by email and type (BIND or RESET) before EmailService mails it; later calls pass the same
 * email and type to verifyCode. Errors come back as a DataResult carrying an HTTP status value and
 * a message key.
 */
package com.dk.modules.member.controller;

import com.alibaba.fastjson.JSONObject;
import com.dk.common.http.DataResult;
import com.dk.common.util.PasswordUtil;
import com.dk.modules.member.mapper.MemberInfoMapper;
import com.dk.modules.member.po.MemberInfo;
import com.dk.modules.member.service.EmailService;
import com.dk.modules.member.service.EmailVerificationService;

import java.util.Date;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户端邮箱控制器
 * 提供邮箱绑定、解绑、重置密码等功能
 */
@RestController
@RequestMapping("/dk/web/email")
public class EmailController {

    private static final Logger logger = LoggerFactory.getLogger(EmailController.class);

    /**
     * 邮箱格式验证正则
     */
    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$");

    /**
     * 验证码类型常量
     */
    private static final String TYPE_BIND = "BIND";      // 绑定邮箱
    private static final String TYPE_RESET = "RESET";    // 重置密码

    @Autowired
    private EmailService emailService;

    @Autowired
    private EmailVerificationService emailVerificationService;

    @Autowired
    private MemberInfoMapper memberInfoMapper;

    // ==================== 绑定邮箱 ====================

    /**
     * 发送邮箱绑定验证码
     * POST /dk/web/email/sendBindCode
     */
    @PostMapping("/sendBindCode")
    public DataResult sendBindCode(@RequestBody JSONObject param, HttpServletRequest request) {
        // 1. 获取当前登录用户
        String memberId = request.getHeader("id");
        // StringUtils.isEmpty treats null and "" alike, so a missing header also lands here; the
        // 401 is set as the result's code field.
        if (StringUtils.isEmpty(memberId)) {
            DataResult result = new DataResult();
            result.setCode(HttpStatus.UNAUTHORIZED.value());
            result.setMsg("请先登录");
            return result;
        }

        // 2. 获取并验证邮箱
        String email = param.getString("email");
        // Trimming only a non-empty value and then testing again turns an all-space address such
        // as "   " into "" and rejects it as required.
        if (!StringUtils.isEmpty(email)) {
            email = email.trim();
        }

        if (StringUtils.isEmpty(email)) {
            DataResult result = new DataResult();
            result.setCode(HttpStatus.BAD_REQUEST.value());
            result.setMsg("err_email_required");
            return result;
        }

        // 3. 邮箱格式验证
        if (!StringUtils.isEmpty(email) && !EMAIL_PATTERN.matcher(email).matches()) {
            DataResult result = new DataResult();
            result.setCode(HttpStatus.BAD_REQUEST.value());
            result.setMsg("err_invalid_email");
            return result;
        }

        // 4. 检查邮箱是否已被其他用户绑定
        MemberInfo existingMember = memberInfoMapper.selectByEmail(email);
        // An address already bound to this same member may be re-sent; only a different member's
        // id, compared by exact string equality with the header, blocks it.
        if (existingMember != null && !existingMember.getId().equals(memberId)) {
            DataResult result = new DataResult();
            result.setCode(HttpStatus.BAD_REQUEST.value());
            result.setMsg("err_email_already_bound");
            return result;
        }

        // 5. 检查发送频率
        long remainingSeconds = emailVerificationService.getRemainingSeconds(email, TYPE_BIND);
        if (remainingSeconds > 0 && remainingSeconds > emailVerificationService.getExpireMinutes()*60 - 60) {
        }

        // 6. 生成并保存验证码
        String code = emailVerificationService.generateCode();
        // The code is saved before mailing, so it is stored for this email and type even when the
        // send below fails.
        emailVerificationService.saveCode(email, code, memberId, TYPE_BIND);

        // 7. 发送邮件
        boolean sendSuccess = emailService.sendVerificationCode(email, code, TYPE_BIND);
        // A false return from sendVerificationCode becomes a 500 result with
        // err_email_send_failed, and the address is logged at warn level.
        if (!sendSuccess) {
            logger.warn("邮件发送失败, email: {}", email);
            DataResult result = new DataResult();
            result.setCode(HttpStatus.INTERNAL_SERVER_ERROR.value());
            result.setMsg("err_email_send_failed");
            return result;
        }

        // Success uses code 0 with expireMinutes in data; for a 5-minute expiry, data is
        // {"expireMinutes":5}.
        DataResult result = new DataResult();
        JSONObject data = new JSONObject();
        data.put("expireMinutes", emailVerificationService.getExpireMinutes());
        result.setCode(0);
        result.setMsg("ok");
        result.setData(data);
        return result;
    }

    /**
     * 绑定邮箱
     * POST /dk/web/email/bind
     */
    @PostMapping("/bind")
    public DataResult bindEmail(@RequestBody JSONObject param, HttpServletRequest request) {
        // 1. 获取当前登录用户
        String memberId = request.getHeader("id");
        if (StringUtils.isEmpty(memberId)) {
            DataResult result = new DataResult();
            result.setCode(HttpStatus.UNAUTHORIZED.value());
            result.setMsg("请先登录");
            return result;
        }

        // 2. 获取参数
        String email = param.getString("email");
        String code = param.getString("code");

        // 3. 参数验证
        if (StringUtils.isEmpty(email)) {
            DataResult result = new DataResult();
            result.setCode(HttpStatus.BAD_REQUEST.value());
            result.setMsg("err_email_required");
            return result;
        }
        if (StringUtils.isEmpty(code)) {
            DataResult result = new DataResult();
            result.setCode(HttpStatus.BAD_REQUEST.value());
            result.setMsg("err_code_required");
            return result;
        }

        // 4. 邮箱格式验证
        email = email.trim();
        // Here trimming comes after the empty check, so an all-space address gets past
        // err_email_required and is rejected by the pattern as err_invalid_email instead.
        if (!EMAIL_PATTERN.matcher(email).matches()) {
            DataResult result = new DataResult();
            result.setCode(HttpStatus.BAD_REQUEST.value());
            result.setMsg("err_invalid_email");
            return result;
        }

        // 5. 验证验证码
        boolean verified = emailVerificationService.verifyCode(email, TYPE_BIND, code);
        // The code is checked before ownership, so a valid code for an address another member has
        // taken still ends in err_email_already_bound.
        if (!verified) {
            DataResult result = new DataResult();
            result.setCode(HttpStatus.BAD_REQUEST.value());
            result.setMsg("err_code_invalid_or_expired");
            return result;
        }

        // 6. 检查邮箱是否已被其他用户绑定
        MemberInfo existingMember = memberInfoMapper.selectByEmail(email);
        // Checked again at bind time because another member may have bound the address between
        // sending the code and binding.
        if (existingMember != null && !existingMember.getId().equals(memberId)) {
            DataResult result = new DataResult();
            result.setCode(HttpStatus.BAD_REQUEST.value());
            result.setMsg("err_email_already_bound");
            return result;
        }

        // 7. 绑定邮箱
        MemberInfo memberInfo = new MemberInfo();
        // A fresh MemberInfo with only id, email, emailVerified and updateTime set is written by
        // key; emailVerified 1 is what getEmailStatus reports as true.
        memberInfo.setId(memberId);
        memberInfo.setEmail(email);
        memberInfo.setEmailVerified(1);
        memberInfo.setUpdateTime(new Date());
        memberInfoMapper.updateByPrimaryKeySelective(memberInfo);

        logger.info("邮箱绑定成功, memberId: {}, email: {}", memberId, email);

        return DataResult.init().buildData("ok");
    }

    // ==================== 重置密码 ====================

    /**
     * 发送密码重置验证码
     * POST /dk/web/email/sendResetCode
     */
    @PostMapping("/sendResetCode")
    public DataResult sendResetCode(@RequestBody JSONObject param) {
        // 1. 获取邮箱
        String email = param.getString("email");
        // No member header is read here; the member id saved with the code comes from the row
        // matching the email.
        if (!StringUtils.isEmpty(email)) {
            email = email.trim();
        }

        if (StringUtils.isEmpty(email)) {
            DataResult result = new DataResult();
            result.setCode(HttpStatus.BAD_REQUEST.value());
            result.setMsg("err_email_required");
            return result;
        }

        // 2. 邮箱格式验证
        if (!EMAIL_PATTERN.matcher(email).matches()) {
            DataResult result = new DataResult();
            result.setCode(HttpStatus.BAD_REQUEST.value());
            result.setMsg("err_invalid_email");
            return result;
        }

        // 3. 检查该邮箱是否已注册
        MemberInfo memberInfo = memberInfoMapper.selectByEmail(email);
        // Unknown addresses get err_email_not_registered before any code is generated.
        if (memberInfo == null) {
            DataResult result = new DataResult();
            result.setCode(HttpStatus.BAD_REQUEST.value());
            result.setMsg("err_email_not_registered");
            return result;
        }

        // 4. 生成并保存验证码
        String code = emailVerificationService.generateCode();
        emailVerificationService.saveCode(email, code, memberInfo.getId(), TYPE_RESET);

        // 5. 发送邮件
        boolean sendSuccess = emailService.sendVerificationCode(email, code, TYPE_RESET);
        if (!sendSuccess) {
            logger.warn("邮件发送失败, email: {}", email);
            DataResult result = new DataResult();
            result.setCode(HttpStatus.INTERNAL_SERVER_ERROR.value());
            result.setMsg("err_email_send_failed");
            return result;
        }

        DataResult result = new DataResult();
        JSONObject data = new JSONObject();
        data.put("expireMinutes", emailVerificationService.getExpireMinutes());
        result.setCode(0);
        result.setMsg("ok");
        result.setData(data);
        return result;
    }

    /**
     * 验证重置密码验证码
     * POST /dk/web/email/verifyResetCode
     */
    @PostMapping("/verifyResetCode")
    public DataResult verifyResetCode(@RequestBody JSONObject param) {
        // 1. 获取参数
        String email = param.getString("email");
        String code = param.getString("code");

        // 2. 参数验证
        if (StringUtils.isEmpty(email) || StringUtils.isEmpty(code)) {
            DataResult result = new DataResult();
            result.setCode(HttpStatus.BAD_REQUEST.value());
            result.setMsg("err_email_or_code_required");
            return result;
        }

        // 3. 验证验证码
        email = email.trim();
        // Only the email is trimmed; the code string goes to verifyCode as sent, and the email
        // gets no pattern check in this method.
        boolean verified = emailVerificationService.verifyCode(email, TYPE_RESET, code);
        if (!verified) {
            DataResult result = new DataResult();
            result.setCode(HttpStatus.BAD_REQUEST.value());
            result.setMsg("err_code_invalid_or_expired");
            return result;
        }

        // Success only reports that the code checked out; nothing is changed here, and
        // resetPassword calls verifyCode again itself.
        return DataResult.init().buildData("ok");
    }

    // ==================== 解绑邮箱 ====================

    /**
     * 解绑邮箱
     * POST /dk/web/email/unbind
     */
    @PostMapping("/unbind")
    public DataResult unbindEmail(HttpServletRequest request) {
        // 1. 获取当前登录用户
        String memberId = request.getHeader("id");
        // No code is required to unbind; the header id alone selects the row.
        if (StringUtils.isEmpty(memberId)) {
            DataResult result = new DataResult();
            result.setCode(HttpStatus.UNAUTHORIZED.value());
            result.setMsg("请先登录");
            return result;
        }

        // 2. 解绑邮箱
        MemberInfo memberInfo = new MemberInfo();
        // Unbinding writes "" into email and sets emailVerified to 0, so getEmailStatus then
        // reports emailVerified as false.
        memberInfo.setId(memberId);
        memberInfo.setEmail("");
        memberInfo.setEmailVerified(0);
        memberInfo.setUpdateTime(new Date());
        memberInfoMapper.updateByPrimaryKeySelective(memberInfo);

        logger.info("邮箱解绑成功, memberId: {}", memberId);

        return DataResult.init().buildData("ok");
    }

    /**
     * 通过邮箱重置密码
     * POST /dk/web/email/resetPassword
     */
    @PostMapping("/resetPassword")
    public DataResult resetPassword(@RequestBody JSONObject param) {
        // 1. 获取参数
        String email = param.getString("email");
        String code = param.getString("code");
        String newPassword = param.getString("newPassword");

        // 2. 参数验证
        if (StringUtils.isEmpty(email) || StringUtils.isEmpty(code) || StringUtils.isEmpty(newPassword)) {
            // All three fields are required; a missing newPassword, for example, returns
            // err_email_code_password_required before any lookup.
            DataResult result = new DataResult();
            result.setCode(HttpStatus.BAD_REQUEST.value());
            result.setMsg("err_email_code_password_required");
            return result;
        }

        // 3. 邮箱格式验证
        email = email.trim();
        if (!EMAIL_PATTERN.matcher(email).matches()) {
            DataResult result = new DataResult();
            result.setCode(HttpStatus.BAD_REQUEST.value());
            result.setMsg("err_invalid_email");
            return result;
        }

        // 4. 密码强度验证（至少6位）
        if (newPassword.length() < 6) {
            // Length counts chars of the raw, untrimmed string: "12345" is 5 and rejected,
            // "123456" passes.
            DataResult result = new DataResult();
            result.setCode(HttpStatus.BAD_REQUEST.value());
            result.setMsg("err_password_too_short");
            return result;
        }

        // 5. 验证验证码
        boolean verified = emailVerificationService.verifyCode(email, TYPE_RESET, code);
        // Format and length checks run before verifyCode, so a malformed request never reaches
        // EmailVerificationService.
        if (!verified) {
            DataResult result = new DataResult();
            result.setCode(HttpStatus.BAD_REQUEST.value());
            result.setMsg("err_code_invalid_or_expired");
            return result;
        }

        // 6. 通过邮箱查找用户
        MemberInfo memberInfo = memberInfoMapper.selectByEmail(email);
        // The member is looked up by email only after the code passes; if no member has the
        // address, err_email_not_registered is returned.
        if (memberInfo == null) {
            DataResult result = new DataResult();
            result.setCode(HttpStatus.BAD_REQUEST.value());
            result.setMsg("err_email_not_registered");
            return result;
        }

        // 7. 更新密码
        memberInfo.setPassword(PasswordUtil.encrypt(newPassword));
        // Unlike bind, the full row read by selectByEmail is written back with only password and
        // updateTime changed; the stored password is the PasswordUtil.encrypt result, not the raw
        // newPassword.
        memberInfo.setUpdateTime(new Date());
        memberInfoMapper.updateByPrimaryKeySelective(memberInfo);

        // Logs member id and email but not the password.
        logger.info("密码重置成功, memberId: {}, email: {}", memberInfo.getId(), email);

        return DataResult.init().buildData("ok");
    }

    /**
     * 获取当前用户的邮箱绑定状态
     * POST /dk/web/email/status
     */
    @PostMapping("/status")
    public DataResult getEmailStatus(HttpServletRequest request) {
        // 1. 获取当前登录用户
        String memberId = request.getHeader("id");
        if (StringUtils.isEmpty(memberId)) {
            DataResult result = new DataResult();
            result.setCode(HttpStatus.UNAUTHORIZED.value());
            result.setMsg("请先登录");
            return result;
        }

        // 2. 查询用户信息
        MemberInfo memberInfo = memberInfoMapper.selectByPrimaryKey(memberId);
        // A header id with no matching member also gets result code 401, with a user-not-found
        // message.
        if (memberInfo == null) {
            DataResult result = new DataResult();
            result.setCode(HttpStatus.UNAUTHORIZED.value());
            result.setMsg("用户不存在");
            return result;
        }

        JSONObject data = new JSONObject();
        data.put("email", memberInfo.getEmail());
        // emailVerified is true only when the stored flag is exactly 1; null or any other number
        // gives false.
        data.put("emailVerified", memberInfo.getEmailVerified() != null && memberInfo.getEmailVerified() == 1);

        return DataResult.init().buildData(data);
    }
}
