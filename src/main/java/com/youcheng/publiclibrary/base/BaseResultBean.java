/*
 * Base of every answer bean: the parsed code and info, with the success constant to compare
 * against.
 */
package com.youcheng.publiclibrary.base;

/**
 * The envelope of every server answer: {"code": int, "info": string}. Failure codes are negative
 * (see the app's HttpResultEnMsg); RESULT_SUCCESS marks success.
 */
public class BaseResultBean {

    /**
     * code is an int defaulting to 0, so a bean whose code was never set equals RESULT_SUCCESS.
     */
    public static final int RESULT_SUCCESS = 0;

    private int code;
    private String info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
