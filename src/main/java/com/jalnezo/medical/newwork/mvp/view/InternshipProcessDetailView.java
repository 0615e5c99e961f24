/*
 * Extends BaseView with one callback that hands over an InternshipProcessDetailModel.Object; no
 * failure callback exists.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.InternshipProcessDetailModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface InternshipProcessDetailView extends BaseView {

    void getInternshipProcessDetailSuccess(InternshipProcessDetailModel.Object data);
}
