/*
 * Row model for order phrase text keyed by id; both setters trim their input, so " hi " is stored
 * as "hi", and null stays null.
 */
package com.dk.modules.config.po;

/**
 * 订单话术配置表
 */
public class ConfigOrderWords {

    private String id;

    private String words;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id == null ? null : id.trim();
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words == null ? null : words.trim();
    }
}
