/*
 * Screen that lists video courses, filtered by a college chosen from a popup. Loading starts in
 * initView; refresh and load-more both ask the presenter for a page using mCollegeId and
 * mNextPage. The presenter answers through getCourseListSuccess, which hands paging data and items
 * to the base list and keeps the response's department list for the college popup. Picking a
 * college stores its position and id, updates the label and reloads the list. Tapping a course
 * opens the detail route with that course's id.
 */
package com.jalnezo.medical.work.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListActivity;
import com.jalnezo.medical.widget.popupwindow.OptionsPickerViewUtils;
import com.jalnezo.medical.work.adapter.VideoCourseListAdapter;
import com.jalnezo.medical.work.mvp.model.VideoCourseModel;
import com.jalnezo.medical.work.mvp.presenter.VideoCourseListPresenter;
import com.jalnezo.medical.work.mvp.view.VideoCourseListView;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/video_course_list")
public class VideoCourseListActivity extends MvpListActivity<VideoCourseListPresenter, VideoCourseModel.Course> implements VideoCourseListView {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.ll_college)
    LinearLayout llCollege;
    @BindView(R.id.tv_college)
    TextView tvCollege;

    /**
     * Department list from the latest successful response, replaced on every page load. It is null
     * until the first response, and the college popup is not shown while it is null or empty.
     */
    private List<VideoCourseModel.Department> mDepartmentList = null;
    /**
     * Index of the chosen college in mDepartmentList, passed back to the popup so it opens on the
     * current choice; starts at 0.
     */
    private int mCollegePosition = 0;

    /**
     * College id sent with every list request; it stays 0 until the user picks a college.
     */
    private int mCollegeId = 0;

    @Override
    public void initView(Bundle savedInstanceState) {

        super.initView(savedInstanceState);

        initTitleView();

        // Starts the first load right away, without waiting for a pull gesture.
        refreshLayout.autoRefresh();
    }

    private void initTitleView() {

        tvTitleBarTitle.setText(R.string.video_course);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @Override
    public void initRecyclerView() {

        recyclerView.setLayoutManager(initLinearLayoutManager(1));
        recyclerView.addItemDecoration(initItemDecoration(1, 0, R.color.white));
    }

    @Override
    public int getContentViewId() {

        return R.layout.activity_video_course_list;
    }

    @OnClick({R.id.load_data_layout, R.id.iv_title_bar_left, R.id.ll_college})
    public void onClick(View view){

        // One handler serves all three bound views, so it tells them apart by comparing the
        // clicked view with the fields.
        if(view.equals(loadDataLayout)){
            refreshLayout.autoRefresh();
        }else if(view.equals(ivTitleBarLeft)){
            AppActivityManager.getInstance().killActivity(this);
        }else if(view.equals(llCollege)){

            // Puts the college label into its selected look before the popup opens; the dismiss
            // listener below switches it back by passing false.
            OptionsPickerViewUtils.selectedScreening(mActivity, tvCollege, true);
            showCollegePopupWindow();
        }
    }

    @Override
    public VideoCourseListAdapter requireAdapter() {

        return new VideoCourseListAdapter(mActivity, new ArrayList<>());
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more send the same arguments, so a newly chosen college id applies to
        // the next request of either kind.
        mvpPresenter.videoCourseList(mCollegeId, mNextPage);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.videoCourseList(mCollegeId, mNextPage);
    }

    @Override
    public void getCourseListSuccess(VideoCourseModel.Object object) {
        // Paging state and items go to the base list first; the department list is then replaced
        // from the same response.
        loadDataSuccess(object.getNextpage(), object.getCourse());
        mDepartmentList = object.getDepartment();
    }

    private void showCollegePopupWindow(){

        if(mDepartmentList != null && mDepartmentList.size() > 0){

            OptionsPickerViewUtils.showCollegePopupWindow(mActivity, llCollege, new OptionsPickerViewUtils.selectCollegeListener() {
                @Override
                public void selectCollege(int position, int collegeId, String collegeText) {

                    // Position and id are stored before the reload, so the reload filters by the
                    // new college and the popup later reopens on it.
                    mCollegePosition = position;
                    mCollegeId = collegeId;

                    tvCollege.setText(collegeText);

                    refreshLayout.autoRefresh();
                }
            }, new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                    OptionsPickerViewUtils.selectedScreening(mActivity, tvCollege, false);
                }
            }, mDepartmentList, mCollegePosition);
        }
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);

        // Reads the tapped course straight from the adapter's backing list; a null entry opens
        // nothing.
        VideoCourseModel.Course course = mAdapter.getmList().get(position);

        if(course != null){

            Bundle bundle = new Bundle();
            // The course id is passed to the detail route under the key course_id.
            bundle.putInt("course_id", course.getId());

            pushActivity("/app/video_course_detail", bundle);
        }
    }
}
