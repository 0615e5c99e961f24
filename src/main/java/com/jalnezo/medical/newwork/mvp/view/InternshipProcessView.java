/*
 * Extends BaseView with a single list callback taking an InternshipProcessModel.Object, without a
 * failure counterpart.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.InternshipProcessModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface InternshipProcessView extends BaseView {
    void getInternshipProcessListSuccess(InternshipProcessModel.Object data);
}
