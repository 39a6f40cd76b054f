/*
 * Drives the admin language and system-config endpoints and checks what the web language endpoints
 * expose. Each test starts from an empty config_language table. The admin list orders by
 * sortOrder, and the web list keeps only enabled, undeleted languages. The default language is
 * read from the DEFAULT_LANGUAGE row of config_system and falls back to zh when that row is
 * missing, so the test that changes it restores the row at the end.
 */
package com.dk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 语言配置与系统配置接口测试
 */
class LanguageConfigTest extends ApiTest {

    private static final String ADMIN = "/dk/admin/config/language/";

    private static final String SYSTEM = "/dk/admin/config/system/";

    @BeforeEach
    void clearLanguages() {
        jdbcTemplate.update("delete from config_language");
    }

    @Test
    void adminManagesLanguages() throws Exception {
        assertEquals(0, post(ADMIN + "add", "langCode", "en", "langName", "English", "isEnabled", 1, "sortOrder", 2).getIntValue("code"));
        post(ADMIN + "add", "langCode", "vi", "langName", "Tiếng Việt", "isEnabled", 1, "sortOrder", 1);
        post(ADMIN + "update", "langCode", "en", "langName", "English (US)");
        // Disabling en still keeps it in the admin list; only the web list filters on isEnabled.
        post(ADMIN + "enable", "langCode", "en", "isEnabled", 0);
        // Moving en to sortOrder 0 puts it ahead of vi (1), which gives the expected order en, vi.
        post(ADMIN + "sort", "langCode", "en", "sortOrder", 0);
        JSONObject en = post(ADMIN + "detail?langCode=en").getJSONObject("data");
        assertEquals("English (US)", en.getString("langName"));
        assertEquals(0, en.getIntValue("isEnabled"));
        assertEquals(Arrays.asList("en", "vi"), langCodes(post(ADMIN + "list").getJSONArray("data")));

        post(ADMIN + "delete", "langCode", "en");
        assertEquals(Arrays.asList("vi"), langCodes(post(ADMIN + "list").getJSONArray("data")));

        // 再次新增已软删除的语言：恢复该语言
        assertEquals(0, post(ADMIN + "add", "langCode", "en", "langName", "English", "isEnabled", 1, "sortOrder", 3).getIntValue("code"));
        // Re-adding with sortOrder 3 places en after vi (1) and resets deleted to 0.
        assertEquals(Arrays.asList("vi", "en"), langCodes(post(ADMIN + "list").getJSONArray("data")));
        assertEquals(0, post(ADMIN + "detail?langCode=en").getJSONObject("data").getIntValue("deleted"));
    }

    @Test
    void webShowsEnabledLanguagesInOrderWithDefault() throws Exception {
        post(ADMIN + "add", "langCode", "en", "langName", "English", "isEnabled", 1, "sortOrder", 2);
        post(ADMIN + "add", "langCode", "vi", "langName", "Tiếng Việt", "isEnabled", 1, "sortOrder", 1);
        // th is disabled and ko is deleted after it is added, so the web lists must hold only vi
        // (1) then en (2).
        post(ADMIN + "add", "langCode", "th", "langName", "ไทย", "isEnabled", 0, "sortOrder", 0);
        post(ADMIN + "add", "langCode", "ko", "langName", "한국어", "isEnabled", 1, "sortOrder", 0);
        post(ADMIN + "delete", "langCode", "ko");

        assertEquals(Arrays.asList("vi", "en"), langCodes(post("/dk/web/config/language/list").getJSONArray("data")));
        JSONObject info = post("/dk/web/config/language/info").getJSONObject("data");
        assertEquals(Arrays.asList("vi", "en"), langCodes(info.getJSONArray("languages")));
        // zh here relies on the DEFAULT_LANGUAGE row holding zh, which the default-language test
        // puts back in its finally block.
        assertEquals("zh", info.getString("defaultLanguage"));
    }

    @Test
    void setAndGetDefaultLanguage() throws Exception {
        try {
            post(ADMIN + "setDefault", "langCode", "en");
            assertEquals("en", post(ADMIN + "getDefault").getJSONObject("data").getString("defaultLanguage"));
            assertEquals("en", post("/dk/web/config/language/default").getJSONObject("data").getString("defaultLanguage"));

            // 没有配置行时默认中文
            jdbcTemplate.update("delete from config_system where c_key = 'DEFAULT_LANGUAGE'");
            assertEquals("zh", post("/dk/web/config/language/default").getJSONObject("data").getString("defaultLanguage"));
        } finally {
            // replace into reinstates the row whether the test deleted it or only changed its
            // value.
            jdbcTemplate.update("replace into config_system (c_key, c_value, c_desc) values ('DEFAULT_LANGUAGE', 'zh', '默认语言')");
        }
    }

    @Test
    void adminManagesSystemConfigs() throws Exception {
        // Removes any TEST_KEY row left over from an earlier run, so the add starts from a clean
        // state.
        jdbcTemplate.update("delete from config_system where c_key = 'TEST_KEY'");
        post(SYSTEM + "add", "cKey", "TEST_KEY", "cValue", "v1", "cDesc", "测试");
        JSONObject detail = post(SYSTEM + "detail?cKey=TEST_KEY").getJSONObject("data");
        assertEquals("TEST_KEY", detail.getString("cKey"));
        assertEquals("v1", detail.getString("cValue"));

        post(SYSTEM + "update", "cKey", "TEST_KEY", "cValue", "v2");
        JSONArray list = post(SYSTEM + "list").getJSONArray("data");
        // The list returns every config row, so the filter checks that exactly one entry is
        // TEST_KEY with the updated value v2.
        assertEquals(1, list.stream().filter(c -> "TEST_KEY".equals(((JSONObject) c).getString("cKey"))
                && "v2".equals(((JSONObject) c).getString("cValue"))).count());

        post(SYSTEM + "delete?cKey=TEST_KEY");
        // A deleted key yields null data rather than an error code.
        assertNull(post(SYSTEM + "detail?cKey=TEST_KEY").get("data"));
    }

    /**
     * Extracts langCode from each entry in order, so whole lists can be compared with
     * assertEquals.
     */
    private static List<String> langCodes(JSONArray languages) {
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < languages.size(); i++) {
            codes.add(languages.getJSONObject(i).getString("langCode"));
        }
        return codes;
    }
}
