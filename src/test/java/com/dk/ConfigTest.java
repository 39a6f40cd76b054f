/*
 * Checks the config endpoints end to end. Admin updates of the customer-service link and the
 * global settings must show up through the info endpoints. Order words and IP register records
 * come back in a fixed order, and the record list shrinks after a delete. Tests that depend on
 * table contents first clear and reseed their tables with JdbcTemplate.
 */
package com.dk;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

/**
 * 客服配置、订单话术、全局配置与IP注册记录接口测试
 */
class ConfigTest extends ApiTest {

    @Test
    void adminUpdatesCustomerServiceShownToFrontEnd() throws Exception {
        // The nanoTime suffix makes the URL differ from anything stored by earlier runs, so
        // matching it proves this update took effect.
        String url = "https://example.com/kf/" + System.nanoTime();
        assertEquals(0, post("/dk/admin/config/service/update", "id", "1", "serviceUrl", url).getIntValue("code"));
        assertEquals(url, post("/dk/config/service/info").getJSONObject("data").getString("serviceUrl"));
        assertEquals(url, post("/dk/admin/config/service/info").getJSONObject("data").getString("serviceUrl"));
    }

    @Test
    void listsOrderWords() throws Exception {
        jdbcTemplate.update("delete from config_order_words");
        // Ids are inserted in reverse, so the expected order (id 1 first) cannot come from
        // insertion order alone.
        jdbcTemplate.update("insert into config_order_words (id, words) values ('2', '请尽快还款'), ('1', '订单已提交')");
        JSONArray words = post("/dk/web/config/orderWords").getJSONArray("data");
        assertEquals(2, words.size());
        assertEquals("订单已提交", words.getJSONObject(0).getString("words"));
        assertEquals("请尽快还款", words.getJSONObject(1).getString("words"));
    }

    @Test
    void updatesGlobalConfigAndRefusesBadWithdrawalPassword() throws Exception {
        post("/dk/admin/config/global/update", "defaultWithdrawalPwd", "654321", "ipRegisterLimitEnabled", true, "ipRegisterLimitDays", 7);
        JSONObject info = post("/dk/admin/config/global/info").getJSONObject("data");
        assertEquals("654321", info.getString("defaultWithdrawalPwd"));
        assertEquals(true, info.getBoolean("ipRegisterLimitEnabled"));
        assertEquals(7, info.getIntValue("ipRegisterLimitDays"));

        // 12ab56 has six characters but not all digits. The refusal arrives as code 500 inside an
        // HTTP 200 reply, and the next info call shows the stored value still at 654321.
        JSONObject refused = post("/dk/admin/config/global/update", "defaultWithdrawalPwd", "12ab56");
        assertEquals(500, refused.getIntValue("code"));
        assertEquals("提现密码必须是6位数字", refused.getString("msg"));
        assertEquals("654321", post("/dk/admin/config/global/info").getJSONObject("data").getString("defaultWithdrawalPwd"));
    }

    @Test
    void listsAndDeletesIpRegisterRecords() throws Exception {
        jdbcTemplate.update("delete from ip_register_record");
        // r2 has the later create_time, so the list is expected newest first: r2, then r1.
        jdbcTemplate.update("insert into ip_register_record (id, ip, create_time) values "
                + "('r1', '10.0.0.1', '2026-01-01 10:00:00'), ('r2', '10.0.0.2', '2026-01-02 10:00:00')");
        JSONArray records = post("/dk/admin/config/ip-records").getJSONArray("data");
        assertEquals("r2", records.getJSONObject(0).getString("id"));
        assertEquals("r1", records.getJSONObject(1).getString("id"));

        // Deleting r2 must leave only r1, which is identified here by its ip.
        post("/dk/admin/config/ip-record/delete", "id", "r2");
        records = post("/dk/admin/config/ip-records").getJSONArray("data");
        assertEquals(1, records.size());
        assertEquals("10.0.0.1", records.getJSONObject(0).getString("ip"));
    }
}
