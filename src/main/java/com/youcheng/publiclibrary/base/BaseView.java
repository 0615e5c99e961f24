/*
 * Lets a presenter drive a screen without knowing its class: it shows and hides the loading
 * indicator and passes on a failed request's code and message.
 */
package com.youcheng.publiclibrary.base;

/**
 * What every MVP view offers its presenter: a loading indicator and the report of a failed
 * request.
 */
public interface BaseView {

    void showLoading();

    void showMessageLoading(String msg);

    void dismissLoading();

    /**
     * A request ended with the server's failure code, or with a negative code of its own when
     * the server could not be reached.
     */
    void requestFailure(int code, String msg);
}
