/*
 * Renders InternshipWeeklyModelItem entries as list_item_internship_weekly rows showing avatar,
 * author, time, unit and department, visibility, body text, like count and review count. A tap on
 * the like area first changes the item locally: it flips islike and adjusts lik. It then reports
 * the change through Callback with the item's sxzjdm and calls notifyItemChanged, so covert runs
 * again and redraws the row from the changed item.
 */
package com.jalnezo.medical.newwork.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.InternshipWeeklyModelItem;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.GlideUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;
import com.youcheng.publiclibrary.utils.DateUtils;

import java.util.Collection;

public class InternshipWeeklyAdapter extends BaseRecyclerAdapter<InternshipWeeklyModelItem> {
    private Callback mCallback;

    @BindView(R.id.tv_date)
    TextView tvDate;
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
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_visible)
    TextView tvVisible;
    public InternshipWeeklyAdapter(Context context, Collection<InternshipWeeklyModelItem> models,Callback callback) {
        super(context, models);
        mCallback = callback;
    }

    @Override
    protected void covert(BaseViewHolder holder, final InternshipWeeklyModelItem data, final int position) {
        GlideUtils.loadStudentAvatar(mContext,data.getAvatar(),ivAvatar);
        tvUserName.setText(data.getStudent_name());
        // The creation time is shown to the minute with the yyyy-MM-dd HH:mm pattern.
        tvDate.setText(DateUtils.stampToStrDate(data.getCjsj(),"yyyy-MM-dd HH:mm"));
        String sxdwmc = data.getSxdwmc();
        // Unit and department each fall back on their own. Each uses its English name only when
        // that name is non-null and non-empty and English mode is on, so one can appear in English
        // while the other does not.
        if (data.getSxdwywmc() != null && !data.getSxdwywmc().isEmpty() && AppSharedPreferencesUtils.isEnglishEvo()){
            sxdwmc = data.getSxdwywmc();
        }
        String sxksmc = data.getSxksmc();
        if (data.getSxksywmc() != null && !data.getSxksywmc().isEmpty() && AppSharedPreferencesUtils.isEnglishEvo()){
            sxksmc = data.getSxksywmc();
        }

        // Unit A with department B shows as A 【B】.
        tvDepartment.setText(sxdwmc+" 【"+sxksmc+"】");
        // An sfkj of 0 selects the public_s string, and every other value selects private_s.
        tvVisible.setText(data.getSfkj()==0?mContext.getResources().getString(R.string.public_s):mContext.getResources().getString(R.string.private_s));
        tvContent.setText(data.getNr());
        tvLike.setText(String.valueOf(data.getLik()));
        tvReviewerNumber.setText(String.valueOf(data.getReviewnum()));
        // Only an islike of 0 leaves the box unchecked.
        if (data.getIslike() == 0){
            cbLike.setChecked(false);
        }else {
            cbLike.setChecked(true);
        }
        llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping an item whose islike is 1 unlikes it. The count drops by one but never
                // below 0, so lik 5 becomes 4 and lik 0 stays 0.
                if (data.getIslike() == 1){
                    data.setIslike(0);
                    if(data.getLik() > 0){
                        data.setLik(data.getLik() - 1);
                    }
                    mCallback.weeklyCancelLike(data.getSxzjdm());
                }else {
                    // Any islike other than 1 counts as not liked here. It becomes 1 and lik rises
                    // by one, for example from 5 to 6.
                    data.setIslike(1);
                    data.setLik(data.getLik() + 1);
                    mCallback.weeklyLike(data.getSxzjdm());
                }

                // position is the value captured when the row was bound. The rebind it triggers
                // refreshes the checkbox and the count text from the item's new values.
                notifyItemChanged(position);
            }
        });

    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_internship_weekly;
    }

    /**
     * Both methods receive the entry's sxzjdm as the id. mCallback is called without a null check
     * when the like area is tapped.
     */
    public interface Callback{
        void weeklyLike(int id);
        void weeklyCancelLike(int id);
    }

}
