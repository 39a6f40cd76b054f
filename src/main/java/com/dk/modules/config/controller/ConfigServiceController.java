/*
 * Serves the configuration returned by findInfo() through two read endpoints, a front-end path and
 * an admin path, which return identical data. Only the admin path accepts an update. The update
 * passes the JSON body straight to the service without checks and answers with an empty Result.
 */
package com.dk.modules.config.controller;

import com.dk.common.http.DataResult;
import com.dk.common.http.Result;
import com.dk.modules.config.po.ConfigService;
import com.dk.modules.config.service.ConfigServiceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 服务配置 Controller
 */
@RestController
public class ConfigServiceController {

	@Autowired
	private ConfigServiceService configServiceService;

	/**
	 * 前台接口：获取服务配置信息
	 */
	@PostMapping("/dk/config/service/info")
	public DataResult info() {
		return DataResult.init().buildData(configServiceService.findInfo());
	}

	/**
	 * 后台接口：获取服务配置信息
	 */
	@PostMapping("/dk/admin/config/service/info")
	public DataResult adminInfo() {
		// Same call as the front-end endpoint, so both paths always return the same payload.
		return DataResult.init().buildData(configServiceService.findInfo());
	}

	/**
	 * 后台接口：更新服务配置信息
	 * @param service 配置内容
	 */
	@PostMapping("/dk/admin/config/service/update")
	public Result update(@RequestBody ConfigService service) {
		configServiceService.update(service);
		return Result.init();
	}

}
