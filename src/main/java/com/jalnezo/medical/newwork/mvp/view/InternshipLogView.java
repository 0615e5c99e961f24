/*
 * Extends BaseView with four callbacks and no failure methods: a log list, month diary data, an
 * int right value, and a plan type model.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.InternshipLogModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipPlanTypeModel;
import com.youcheng.publiclibrary.base.BaseView;

import java.util.List;
import java.util.Map;

public interface InternshipLogView extends BaseView {
    void getLogListSuccess(InternshipLogModel.Object data);

    /**
     * Elements are raw Map, so keys and values are unchecked and implementers must cast.
     */
    void getMonthDiarySuccess(List<Map> data);

    void checkDiaryRight(int right);

    void getOutlineTypeListSuccess(InternshipPlanTypeModel data);
}
