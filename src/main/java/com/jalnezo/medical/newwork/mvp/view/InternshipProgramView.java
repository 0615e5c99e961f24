/*
 * Extends BaseView with a single list callback taking an InternshipProgramModel.Object; no failure
 * method is declared.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.InternshipProgramModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface InternshipProgramView extends BaseView {
    void getInternshipProgramListSuccess(InternshipProgramModel.Object data);
}
