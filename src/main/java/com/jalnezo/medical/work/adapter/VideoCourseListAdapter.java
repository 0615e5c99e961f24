/*
 * Shows video courses as rows with a cover image, name, uploader line and media count. covert
 * loads the picture URL through GlideUtils.loadTeacherAvatar, picks the department name by
 * language setting, and builds the two text lines from string resources, so the labels follow the
 * app's resources while the data comes from the course.
 */
package com.jalnezo.medical.work.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.GlideUtils;
import com.jalnezo.medical.work.mvp.model.VideoCourseModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class VideoCourseListAdapter extends BaseRecyclerAdapter<VideoCourseModel.Course> {
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_course_number)
    TextView tvCourseNumber;

    public VideoCourseListAdapter(Context mContext, Collection<VideoCourseModel.Course> mList) {
        super(mContext, mList);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_video_course;
    }

    @Override
    protected void covert(BaseViewHolder holder, final VideoCourseModel.Course data, int position) {
        GlideUtils.loadTeacherAvatar(mContext, data.getPic_url(), ivPicture);
        tvTitle.setText(data.getName());

        // department_name is the default; the English name replaces it only when it is non-null,
        // non-empty and isEnglishEvo is true, so an English user whose course lacks an English
        // name still sees the default.
        String department_name = data.getDepartment_name();
        if (data.getDepartment_ename() != null && !data.getDepartment_ename().isEmpty() && AppSharedPreferencesUtils.isEnglishEvo()) {
            department_name = data.getDepartment_ename();
        }
        // The label and the name are joined by a full-width colon, giving the uploaded_by text,
        // then ：, then the department.
        String format = mContext.getResources().getString(R.string.uploaded_by) + "：" + department_name;
        tvAuthor.setText(format);
        // R.string.total is used as a format pattern with the media count passed as a string; a
        // count of 12 fills 12 into the pattern's placeholder.
        String course = String.format(mContext.getResources().getString(R.string.total), String.valueOf(data.getMedia_num()));
        tvCourseNumber.setText(course);
    }
}
