/*
 * Shows the media of a course as numbered radio buttons and keeps a single selection in index.
 * covert labels each row with its 1-based position and checks only the row at index; checking any
 * other row stores that position in index, reports the media through Callback.itemClick and
 * refreshes all rows so the earlier selection is unchecked.
 */
package com.jalnezo.medical.work.adapter;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.work.mvp.model.VideoCourseDetailModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class VideoCoursePlayListAdapter extends BaseRecyclerAdapter<VideoCourseDetailModel.CourseMedia> {
    @BindView(R.id.rb_number)
    RadioButton rbNumber;
    /**
     * -1 means no row is selected; the field is public and read in covert, so setting it and then
     * refreshing changes which row is checked.
     */
    public int index = -1;
    private Callback mCallback;

    public VideoCoursePlayListAdapter(Context mContext, Collection<VideoCourseDetailModel.CourseMedia> mList, Callback mCallback) {
        super(mContext, mList);
        this.mCallback = mCallback;
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_video_course_play_list;
    }

    @Override
    protected void covert(BaseViewHolder holder, final VideoCourseDetailModel.CourseMedia data, final int position) {
        rbNumber.setText(String.valueOf(position + 1));
        if (index == position) {
            // The listener is removed before checking, so marking the selected row does not fire
            // onCheckedChanged and call itemClick again.
            rbNumber.setOnCheckedChangeListener(null);
            rbNumber.setChecked(true);
        } else {
            // Unchecking comes before the new listener is set, so a listener left from an earlier
            // binding sees isChecked false and does nothing.
            rbNumber.setChecked(false);
            rbNumber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only a change to checked counts; tapping the button labelled 3 sets index to
                    // 2 and passes that row's media to itemClick.
                    if (isChecked) {
                        index = position;
                        mCallback.itemClick(data);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public interface Callback {
        void itemClick(VideoCourseDetailModel.CourseMedia data);
    }
}
