/*
 * Shows course reviews with the student's avatar, name, a relative time and content rendered from
 * HTML. covert fills the views annotated for binding; the time text from DateUtils.timeDiffText is
 * checked for Chinese markers, and when isEnglishEvo is true they are swapped for English words or
 * turned into dash-separated dates before display.
 */
package com.jalnezo.medical.work.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.GlideUtils;
import com.jalnezo.medical.work.mvp.model.VideoCourseReviewModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;
import com.youcheng.publiclibrary.utils.DateUtils;

import java.util.Collection;

public class VideoCourseReviewAdapter extends BaseRecyclerAdapter<VideoCourseReviewModel.ReviewModelItem> {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public VideoCourseReviewAdapter(Context mContext, Collection<VideoCourseReviewModel.ReviewModelItem> mList) {
        super(mContext, mList);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_course_reviews;
    }

    @Override
    protected void covert(BaseViewHolder holder, final VideoCourseReviewModel.ReviewModelItem data, int position) {
        GlideUtils.loadStudentAvatar(mContext, data.getStudent_avatar(), ivAvatar);

        tvName.setText(data.getStudent_name());

        String s = DateUtils.timeDiffText(Long.valueOf(data.getTs()));
        if (AppSharedPreferencesUtils.isEnglishEvo()) {
            // Only the first matching branch runs, so the order matters: 5分钟前 becomes 5minutes ago
            // with no space added.
            if (s.contains("刚刚")) {
                s = s.replace("刚刚", "Just now");
            } else if (s.contains("分钟前")) {
                s = s.replace("分钟前", "minutes ago");
            } else if (s.contains("小时前")) {
                s = s.replace("小时前", "hours ago");
            } else if (s.contains("年") && s.contains("月") && s.contains("日")) {
                s = s.replace("年", "-").replace("月", "-").replace("日", "");
            } else if (s.contains("月") && s.contains("日")) {
                s = s.replace("月", "-").replace("日", "");
            } else if (s.contains("昨天")) {
                // The trailing space keeps Yesterday apart from any text that followed 昨天.
                s = s.replace("昨天", "Yesterday ");
            }
        }
        tvDate.setText(s);

        String content=data.getContent();
        // Html.fromHtml renders tags in the content as formatting instead of showing them as text.
        tvContent.setText(Html.fromHtml(content));
    }
}
