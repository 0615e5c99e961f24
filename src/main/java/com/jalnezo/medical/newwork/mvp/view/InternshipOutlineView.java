/*
 * Extends BaseView with two callbacks: an outline list as InternshipOutlineModel.Object, and an
 * outline type list passed as the whole InternshipPlanTypeModel rather than its Object.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.InternshipOutlineModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipPlanTypeModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface InternshipOutlineView extends BaseView {
    void getOutlineListSuccess(InternshipOutlineModel.Object data);
    void getOutlineTypeListSuccess(InternshipPlanTypeModel data);
}
