/*
 * Extends BaseView with one callback receiving an InternshipProgramDetailModel.Object; failures
 * have no dedicated method.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.InternshipProgramDetailModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface InternshipProgramDetailView extends BaseView {

    void getInternshipProgramDetailSuccess(InternshipProgramDetailModel.Object data);
}
