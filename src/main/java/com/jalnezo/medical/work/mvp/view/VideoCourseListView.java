/*
 * Single callback that receives the course list data as a VideoCourseModel.Object.
 */
package com.jalnezo.medical.work.mvp.view;

import com.jalnezo.medical.work.mvp.model.VideoCourseModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface VideoCourseListView extends BaseView {
    void getCourseListSuccess(VideoCourseModel.Object courses);
}
