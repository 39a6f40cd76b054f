/*
 * Base for the endpoint tests. Subclasses get a MockMvc client and a JdbcTemplate for seeding and
 * inspecting tables, then call post or postAs. These build a JSON body from alternating key and
 * value arguments, add the id header when a member is given, require HTTP 200 and parse the reply
 * as JSON.
 */
package com.dk;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * 接口测试基类：整个应用上下文，经 MockMvc 调用接口，连接 MariaDB
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTest {

    @Autowired
    protected MockMvc mockMvc;

    @Autowired
    protected JdbcTemplate jdbcTemplate;

    /**
     * 以 JSON 请求体（键值成对）调用接口，返回响应
     */
    protected JSONObject post(String url, Object... keyValues) throws Exception {
        return postAs(null, url, keyValues);
    }

    /**
     * 以登录用户（请求头 id）调用接口
     */
    protected JSONObject postAs(String memberId, String url, Object... keyValues) throws Exception {
        JSONObject body = new JSONObject();
        // Keys sit at even indexes and values at the odd index after each; an odd-length list
        // throws ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        MockHttpServletRequestBuilder request = MockMvcRequestBuilders.post(url)
                .contentType(MediaType.APPLICATION_JSON).content(body.toJSONString());
        // A null member means anonymous, so no id header is sent.
        if (memberId != null) {
            request.header("id", memberId);
        }
        // Any non-200 status fails the test before the body is read; decoding as UTF-8 keeps
        // non-ASCII messages intact for comparison.
        String response = mockMvc.perform(request).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(response);
    }
}
