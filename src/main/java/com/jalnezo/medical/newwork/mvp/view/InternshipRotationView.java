/*
 * Extends BaseView with a list callback taking an InternshipRotationModel.Object and a
 * parameterless deleteRotationSuccess, neither with a failure twin.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.InternshipRotationModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface InternshipRotationView extends BaseView {
    void getInternshipRotationListSuccess(InternshipRotationModel.Object data);
    void deleteRotationSuccess();
}
