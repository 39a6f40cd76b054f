/*
 * Base response body with a numeric code and a message; init builds the success form, code 0 with
 * "ok", which DataResult also starts from.
 */
package com.dk.common.http;

/**
 * 接口返回结果
 */
public class Result {

    private int code;

    private String msg;

    /**
     * Any code other than 0 comes only from this constructor or the setters.
     */
    public Result(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * 成功结果
     */
    public static Result init() {
        return new Result(0, "ok");
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
