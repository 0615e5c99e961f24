/*
 * Fills one summary row per SummaryModelItem with avatar, student name, a unit and department
 * label, creation time, visibility, content, like count, reviewer count and a like toggle. A tap
 * on the like area flips the item's like state and count in memory. It then reports the change
 * through the Callback given to the constructor and asks for that row to be redrawn, so the
 * checkbox and count show the new values.
 */
package com.jalnezo.medical.newwork.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.SummaryModelItem;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.GlideUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;
import com.youcheng.publiclibrary.utils.DateUtils;

import java.util.Collection;

public class SummaryAdapter extends BaseRecyclerAdapter<SummaryModelItem> {
    /**
     * Receives like and unlike events. It is set once in the constructor and called on every tap,
     * so it must be non-null when a row's like area is clicked.
     */
    private Callback mCallback;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_visible)
    TextView tvVisible;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.cb_like)
    CheckBox cbLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_reviewer_number)
    TextView tvReviewerNumber;

    public SummaryAdapter(Context context, Collection<SummaryModelItem> data, Callback callback) {
        super(context, data);
        this.mCallback = callback;
    }

    @Override
    protected void covert(BaseViewHolder holder, final SummaryModelItem data, final int position) {
        GlideUtils.loadStudentAvatar(mContext, data.getAvatar(), ivAvatar);
        tvUserName.setText(data.getStudent_name());

        String sxdwmc = data.getSxdwmc();//实习单位名称
        String sxksmc = data.getSxksmc();//实习科室名称

        // In English mode, each English value (getSxdwywmc, getSxksywmc) replaces its default only
        // if it is non-null and non-empty, so the label can mix an English unit with a default
        // department.
        if (AppSharedPreferencesUtils.isEnglishEvo()){
            if (data.getSxdwywmc() != null && !data.getSxdwywmc().isEmpty()){
                sxdwmc = data.getSxdwywmc();
            }

            if (data.getSxksywmc() != null && !data.getSxksywmc().isEmpty()){
                sxksmc = data.getSxksywmc();
            }
        }

        // Example: unit "A" and department "B" give "A 【B】".
        String departmeng = sxdwmc + " 【" + sxksmc + "】";
        tvDepartment.setText(departmeng);

        tvDate.setText(DateUtils.stampToStrDate(data.getCjsj(), "yyyy-MM-dd HH:mm"));
        // A getSfkj of 0 shows the public_s string; any other value shows private_s.
        tvVisible.setText(data.getSfkj() == 0 ? mContext.getResources().getString(R.string.public_s) : mContext.getResources().getString(R.string.private_s));
        tvContent.setText(data.getNr());
        tvLike.setText(String.valueOf(data.getLik()));
        tvReviewerNumber.setText(String.valueOf(data.getReviewnum()));

        // Any nonzero getIslike checks the box; only 0 leaves it unchecked.
        if (data.getIslike() == 0) {
            cbLike.setChecked(false);
        } else {
            cbLike.setChecked(true);
        }

        llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: islike 1 and lik 5 become islike 0 and lik 4, then
                // summaryCancelLike(ckxjdm) is called. From islike 0 and lik 5 the result is 1 and
                // 6, and summaryLike is called. A count of 0 is never lowered below 0.
                if (data.getIslike() == 1) {
                    data.setIslike(0);
                    if (data.getLik() > 0) {
                        data.setLik(data.getLik() - 1);
                    }
                    mCallback.summaryCancelLike(data.getCkxjdm());
                } else {
                    data.setIslike(1);
                    data.setLik(data.getLik() + 1);
                    mCallback.summaryLike(data.getCkxjdm());
                }
                notifyItemChanged(position);

            }
        });
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_summary;
    }

    public interface Callback {
        void summaryLike(int ckxjdm);

        void summaryCancelLike(int ckxjdm);
    }
}
