/*
 * Adds a typed payload to the code and info envelope; result stays null when never set, so check
 * the code before reading it.
 */
package com.youcheng.publiclibrary.base;

/**
 * A server answer with a payload: {"code": int, "info": string, "result": T}.
 */
public class BaseClassResultBean<T> extends BaseResultBean {

    private T result;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
