/*
 * Single callback that receives sample info, typed as the same SubmitSampleOneModel.Object the
 * first sample form uses.
 */
package com.jalnezo.medical.work.mvp.view;

import com.jalnezo.medical.work.mvp.model.SubmitSampleOneModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface SubmitSampleTwoView extends BaseView {
    void getSampleInfoSuccess(SubmitSampleOneModel.Object sampleInfo);
}
