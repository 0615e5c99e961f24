/*
 * Renders an internship-log feed. Each row shows the log type, the author's avatar, name and time,
 * a public or private label, the body text, the teacher, like and review counts, and a nested
 * three-column grid of pictures. Tapping the like area changes the item's like flag and count
 * locally, reports the log's rzdm to the Callback given at construction, and redraws the row.
 * Tapping a picture opens a preview of all of that log's image URLs, starting at the tapped one.
 */
package com.jalnezo.medical.newwork.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.InternshipLogModelItem;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.GlideUtils;
import com.jalnezo.medical.widget.CustomTextView;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;
import com.youcheng.publiclibrary.utils.DateUtils;
import com.youcheng.publiclibrary.utils.UIUtil;
import com.youcheng.publiclibrary.widget.GridDividerItemDecoration;

import java.util.Collection;

public class InternshipLogAdapter extends BaseRecyclerAdapter<InternshipLogModelItem> {

    @BindView(R.id.ct_type)
    CustomTextView ctType;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_visible)
    TextView tvVisible;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.cb_like)
    CheckBox cbLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_reviewer_number)
    TextView tvReviewerNumber;

    /**
     * Receives like and unlike events. It is set once in the constructor and called without a null
     * check, so it must not be null.
     */
    private Callback mCallback;
    /**
     * A single 8 dp white decoration, converted to pixels once, is shared by every nested picture
     * grid this adapter fills.
     */
    private GridDividerItemDecoration mGridDividerItemDecoration;

    public InternshipLogAdapter(Context context, Collection<InternshipLogModelItem> list,Callback callback) {
        super(context, list);
        mCallback = callback;
        mGridDividerItemDecoration = new GridDividerItemDecoration(UIUtil.dip2px(mContext,8), ContextCompat.getColor(mContext, R.color.white),true);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_internship_log;
    }

    @Override
    protected void covert(BaseViewHolder holder, InternshipLogModelItem data, int position) {
        ctType.setmText(data.getPtname());
        if (data.getPtename() != null && !data.getPtename().isEmpty()&&AppSharedPreferencesUtils.isEnglishEvo())
            ctType.setmText(data.getPtename());

        GlideUtils.loadStudentAvatar(mContext,data.getAvatar(),ivAvatar);
        tvUserName.setText(data.getStudent_name());
        tvDate.setText(DateUtils.stampToStrDate(data.getCjsj(),"yyyy-MM-dd HH:mm"));
        // An sfkj of 0 shows the public label, and any other value shows the private one.
        tvVisible.setText(data.getSfkj() == 0 ? mContext.getResources().getString(R.string.public_s):mContext.getResources().getString(R.string.private_s));
        tvContent.setText(data.getBz());
        tvTeacher.setText(String.format(mContext.getString(R.string.teaching_teacher_s), data.getTeaxm()));
        tvLike.setText(String.valueOf(data.getLik()));
        tvReviewerNumber.setText(String.valueOf(data.getReviewnum()));
        // An islike of 0 leaves the box unchecked and any other value checks it, so the checkbox
        // follows the model each time the row is bound.
        if (data.getIslike() == 0 ){
            cbLike.setChecked(false);
        }else  {
            cbLike.setChecked(true);
        }
        // The model changes before notifyItemChanged so the rebind reads the new state. With
        // islike 1 and lik 5, a tap gives islike 0, lik 4 and a logCancelLike call. A lik that is
        // already 0 stays 0. Only islike 1 counts as liked here, so any other value becomes 1.
        llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getIslike() == 1 ) {
                    data.setIslike(0);
                    if ( data.getLik() > 0){
                        data.setLik(data.getLik() - 1);
                    }
                    mCallback.logCancelLike(data.getRzdm());
                }else {
                    data.setIslike(1);
                    data.setLik(data.getLik() + 1);
                    mCallback.logLike(data.getRzdm());
                }
                notifyItemChanged(position);
            }
        });

        // Recycled rows keep their nested list, so the layout manager and decoration are added
        // only the first time; adding the decoration again would stack its spacing.
        if (recyclerView.getLayoutManager() == null){
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
        }

        if (recyclerView.getItemDecorationCount() == 0 ){
            recyclerView.addItemDecoration(mGridDividerItemDecoration);
        }
        // A new picture adapter is built from the item's diaryfile list each time covert runs,
        // replacing what a recycled row showed.
        InternshipLogPictureAdapter adapter = new InternshipLogPictureAdapter(mContext, data.getDiaryfile());
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                intent.setCurrentItem(position);
                intent.setPhotoPaths(data.getImageUrlList());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * The host implements this to send like changes on; both methods receive the log's rzdm.
     */
    public interface Callback {
        void logLike(int rzdm);
        void logCancelLike(int rzdm);
    }
}
