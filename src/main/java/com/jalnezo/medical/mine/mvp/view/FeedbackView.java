package com.jalnezo.medical.mine.mvp.view;

import com.youcheng.publiclibrary.base.BaseView;

/**
 * Feedback screen callbacks. A successful image upload reports both its path and its url.
 */
public interface FeedbackView extends BaseView {

    void uploadImageSuccess(String path,String url);

    void uploadImageFailure();

    void submitSuccess();
}
