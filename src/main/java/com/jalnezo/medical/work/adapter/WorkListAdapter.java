/*
 * Shows work categories as rows, and each row holds a three-column grid of child entries from
 * WorkListChildAdapter. covert writes the title and shows a rotation department row when the item
 * carries rotation data. It then gives the inner RecyclerView a layout manager and a divider once,
 * before setting a new child adapter. Taps on the department row reach the Callback with the row
 * position, and taps on grid cells reach it with the tapped ItemTypeItem.
 */
package com.jalnezo.medical.work.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.RotationModelItem;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.work.mvp.model.WorkModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;
import com.youcheng.publiclibrary.utils.DateUtils;
import com.youcheng.publiclibrary.widget.GridDividerItemDecoration;

import java.util.Collection;

public class WorkListAdapter extends BaseRecyclerAdapter<WorkModel.ItemType> {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_department)
    RelativeLayout rlDepartment;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.rl_score)
    RelativeLayout rlScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    /**
     * Receives department-row taps by row position and grid-cell taps by child item.
     */
    private Callback mCallback;
    /**
     * Created once in the constructor and reused, because covert adds it only to an inner list
     * that has no decoration yet.
     */
    private GridDividerItemDecoration mGridDividerItemDecoration;

    public WorkListAdapter(Context context, Collection<WorkModel.ItemType> currData,Callback callback) {
        super(context, currData);
        mCallback = callback;
        mGridDividerItemDecoration = new GridDividerItemDecoration(2, ContextCompat.getColor(mContext,R.color.gray_E5),false);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_work;
    }

    @Override
    protected void covert(final BaseViewHolder viewHolder, WorkModel.ItemType data, final int position) {
        tvTitle.setText(data.getName());
        // The name is set first, so the English name overwrites it only when the English setting
        // is on.
        if (AppSharedPreferencesUtils.isEnglishEvo()){
            tvTitle.setText(data.getEname());
        }
        // A non-null getIsRotation alone decides whether the department row shows.
        // getOtherRotation is then dereferenced without a check, so it has to be non-null whenever
        // rotation data is present.
        if (data.getIsRotation() != null){
            RotationModelItem otherRotation = data.getOtherRotation();
            rlDepartment.setVisibility(View.VISIBLE);
            rlDepartment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured when this row was bound.
                    mCallback.chooseRotation(position);
                }
            });
            // A rotary_id of 0 means no rotation is chosen. In that case the date slot shows the
            // no_rotation text and the department name is hidden.
            if (otherRotation.getRotary_id() != 0){
                // Both stamps are formatted as yyyy-MM-dd and placed into the year_month_s string,
                // so that resource has to take two string arguments.
                String date = String.format(mContext.getString(R.string.year_month_s), DateUtils.stampToStrDate(String.valueOf(otherRotation.getStart_date()),"yyyy-MM-dd"), DateUtils.stampToStrDate(String.valueOf(otherRotation.getEnd_date()),"yyyy-MM-dd"));
                tvDepartment.setVisibility(View.VISIBLE);
                tvDate.setText(date);
                tvDepartment.setText(otherRotation.getDepartment_name());
                // The English department name replaces the name only if it is non-null, non-empty
                // and the English setting is on; otherwise the name set above stays.
                if (otherRotation.getDepartment_ename() != null && !otherRotation.getDepartment_ename().isEmpty() && AppSharedPreferencesUtils.isEnglishEvo()){
                    tvDepartment.setText(otherRotation.getDepartment_ename());
                }
            }else {
                tvDate.setText(mContext.getResources().getString(R.string.no_rotation));
                tvDepartment.setVisibility(View.GONE);
            }
        }else {
            rlDepartment.setVisibility(View.GONE);
        }

        // Inner lists can come back already set up, so the layout manager and the divider are
        // added only when missing. Adding the decoration on every bind would stack dividers.
        if (recyclerView.getLayoutManager() == null){
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
        }
        if (recyclerView.getItemDecorationCount() == 0){
            recyclerView.addItemDecoration(mGridDividerItemDecoration);
        }
        // A new child adapter is built on every bind from data.getList().
        final WorkListChildAdapter workListChildAdapter = new WorkListChildAdapter(mContext, data.getList());
        recyclerView.setAdapter(workListChildAdapter);
        workListChildAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (workListChildAdapter != null) {
                    // Here position is the cell's index in the child list, which shadows the row
                    // position of covert.
                    mCallback.itemClick(workListChildAdapter.getmList().get(position));
                }
            }
        });
    }

    /**
     * Implemented by the list's owner; covert calls itemClick and chooseRotation.
     */
    public interface Callback{
        void itemClick(WorkModel.ItemTypeItem data);

        void chooseRotation(int position);

        void specialtyRank();
    }
}
