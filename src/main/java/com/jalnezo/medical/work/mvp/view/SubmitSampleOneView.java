/*
 * Callbacks for the first sample form: an image upload result with old and new paths or a failure,
 * the submission result, and the loaded sample info.
 */
package com.jalnezo.medical.work.mvp.view;

import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.model.SubmitSampleOneModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface SubmitSampleOneView extends BaseView {
    void uploadImageSuccess(String oldPath, String newPath);
    void uploadImageFailure();
    void submitSuccess(SubmitItemSuccessModel.Object object);
    void getSampleInfoSuccess(SubmitSampleOneModel.Object sampleInfo);
}
