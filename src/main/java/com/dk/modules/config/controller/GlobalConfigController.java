/*
 * Lets the admin read and change three settings on the shared GlobalConfigHolder instance: default
 * withdrawal password, IP registration limit switch and limit days. It also lists and deletes IP
 * registration records through IpRegisterRecordService. Update handles each field separately, so a
 * request can change any subset, and absent or out-of-range values are skipped.
 */
package com.dk.modules.config.controller;

import com.alibaba.fastjson.JSONObject;
import com.dk.common.config.GlobalConfigHolder;
import com.dk.common.http.DataResult;
import com.dk.common.http.Result;
import com.dk.modules.member.service.IpRegisterRecordService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 全局配置Controller
 */
@RestController
public class GlobalConfigController {
	
	@Autowired
	private IpRegisterRecordService ipRegisterRecordService;

	/**
	 * 获取全局配置信息
	 */
	@PostMapping("/dk/admin/config/global/info")
	public DataResult info() {
		// Each value is read from the holder on every call, so the response reflects any earlier
		// update.
		Map<String, Object> data = new HashMap<>();
		data.put("defaultWithdrawalPwd", GlobalConfigHolder.getInstance().getDefaultWithdrawalPwd());
		data.put("ipRegisterLimitEnabled", GlobalConfigHolder.getInstance().isIpRegisterLimitEnabled());
		data.put("ipRegisterLimitDays", GlobalConfigHolder.getInstance().getIpRegisterLimitDays());
		return DataResult.init().buildData(data);
	}

	/**
	 * 更新全局配置信息
	 */
	@PostMapping("/dk/admin/config/global/update")
	public Result update(@RequestBody JSONObject params) {
		// 更新提现密码
		String defaultWithdrawalPwd = params.getString("defaultWithdrawalPwd");
		// A null or blank password leaves the current one unchanged.
		if (defaultWithdrawalPwd != null && !defaultWithdrawalPwd.trim().isEmpty()) {
			// 验证提现密码格式（6位数字）
			if (!defaultWithdrawalPwd.trim().matches("^\\d{6}$")) {
				// The password is checked before any other field, so a bad value rejects the whole
				// request before anything is set. For example, "12345" or "12a456" returns code
				// 500, while " 123456 " passes and is stored as "123456".
				return new Result(500, "提现密码必须是6位数字");
			}
			GlobalConfigHolder.getInstance().setDefaultWithdrawalPwd(defaultWithdrawalPwd.trim());
		}
		
		// 更新IP注册限制开关
		Boolean ipRegisterLimitEnabled = params.getBoolean("ipRegisterLimitEnabled");
		// Null when the key is absent, which keeps the current switch value.
		if (ipRegisterLimitEnabled != null) {
			GlobalConfigHolder.getInstance().setIpRegisterLimitEnabled(ipRegisterLimitEnabled);
		}
		
		// 更新IP注册限制天数
		Integer ipRegisterLimitDays = params.getInteger("ipRegisterLimitDays");
		// Negative values such as -1 are silently ignored, while 0 is accepted.
		if (ipRegisterLimitDays != null && ipRegisterLimitDays >= 0) {
			GlobalConfigHolder.getInstance().setIpRegisterLimitDays(ipRegisterLimitDays);
		}
		
		// Success is returned even when no field was present and nothing changed.
		return Result.init();
	}
	
	/**
	 * 获取IP注册记录列表
	 */
	@PostMapping("/dk/admin/config/ip-records")
	public DataResult getIpRecords() {
		return DataResult.init().buildData(ipRegisterRecordService.getAllRecords());
	}
	
	/**
	 * 删除IP注册记录
	 */
	@PostMapping("/dk/admin/config/ip-record/delete")
	public Result deleteIpRecord(@RequestBody JSONObject params) {
		String id = params.getString("id");
		// A missing or blank id is a no-op that still reports success.
		if (id != null && !id.trim().isEmpty()) {
			ipRegisterRecordService.deleteById(id);
		}
		return Result.init();
	}

}
