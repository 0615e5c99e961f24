/*
 * Single callback that receives the SubmitItemSuccessModel.Object after a successful submission.
 */
package com.jalnezo.medical.work.mvp.view;

import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface EmploymentInfoCollectionView extends BaseView {
    void submitSuccess(SubmitItemSuccessModel.Object object);
}
