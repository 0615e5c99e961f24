/*
 * Extends BaseView with a single callback receiving an InternshipWeeklyModel.Object; no failure
 * callback is declared.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.InternshipWeeklyModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface InternshipWeeklyView extends BaseView {
    void getWeeklyListSuccess(InternshipWeeklyModel.Object data);
}
