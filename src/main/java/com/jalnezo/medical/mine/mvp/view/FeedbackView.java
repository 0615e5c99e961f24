package com.jalnezo.medical.mine.mvp.view;

import com.youcheng.publiclibrary.base.BaseView;

/**
 * Feedback screen callbacks. A successful image upload reports both its path and its id.
 */
public interface FeedbackView extends BaseView {

    void uploadImageSuccess(String path,String id);

    void uploadImageFailure();

    void submitSuccess();
}
