/*
 * Callback through which a presenter hands the screen the loaded internship statistics object.
 */
package com.jalnezo.medical.mine.mvp.view;

import com.jalnezo.medical.mine.mvp.model.InternshipStatisticsModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface InternshipStatisicsView extends BaseView {

    void getInternshipStatisticsSuccess(InternshipStatisticsModel.Object object);
}
