/*
 * Callbacks for a form with pictures: each upload reports an old and new path or a failure, then
 * the submission result.
 */
package com.jalnezo.medical.work.mvp.view;

import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface IndependentAccommodationView extends BaseView {
    void uploadImageSuccess(String oldPath, String newPath);
    void uploadImageFailure();
    void submitSuccess(SubmitItemSuccessModel.Object object);
}
