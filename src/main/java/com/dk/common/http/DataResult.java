/*
 * Response body that carries a payload alongside the code 0 and message "ok" it inherits from
 * Result.
 */
package com.dk.common.http;

/**
 * 带数据的接口返回结果
 */
public class DataResult extends Result {

    private Object data;

    public DataResult() {
        super(0, "ok");
    }

    /**
     * 成功结果
     */
    public static DataResult init() {
        return new DataResult();
    }

    /**
     * 设置数据并返回自身
     */
    public DataResult buildData(Object data) {
        // Returns this, so a call chains as DataResult.init().buildData(x).
        this.data = data;
        return this;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
