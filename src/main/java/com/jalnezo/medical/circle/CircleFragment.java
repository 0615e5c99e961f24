/*
 * Hosts a tabbed screen with three pages (journal, weekly and summary) in a ViewPager linked to a
 * tab strip, plus two buttons that open other screens by route. initView styles the strip.
 * initData fills the tab titles and attaches the adapter. onClick either opens the log screen with
 * the current rotation or opens the leave list.
 */
package com.jalnezo.medical.circle;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpFragment;
import com.jalnezo.medical.circle.adapter.CircleTagPageAdapter;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.newwork.mvp.model.RotationModelItem;
import com.jalnezo.medical.work.mvp.model.WorkModel;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.utils.UIUtil;
import com.youcheng.publiclibrary.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class CircleFragment extends MvpFragment{
    /**
     * The strip, pager and both buttons are assigned by the binding class when the view is bound;
     * they are null before that and after unbind.
     */
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabStrip;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_circle)
    TextView tvCircle;
    @BindView(R.id.tv_ask_for_leave)
    TextView tvAskForLeave;

    /**
     * Tab titles in display order; the adapter receives this same list, so index 0 is the first
     * tab.
     */
    private List<String> mTagsList = new ArrayList<>();

    public static CircleFragment newInstance() {
        return new CircleFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //处理样式
        tabStrip.setTextSize(UIUtil.dip2px(mActivity, 18));
        tabStrip.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_44));
        tabStrip.setTabPaddingLeftRight(UIUtil.dip2px(mActivity, 20));
    }

    @OnClick({ R.id.tv_circle, R.id.tv_ask_for_leave})
    public void onClick(View v) {
        // Both buttons share this handler, so the clicked view is matched against the bound
        // fields.
        if (v.equals(tvCircle)) {
            // The log screen reads its department from the item type's rotation, the current one
            // that the Work tab saves, and needs it as the Work tab's log item does.
            RotationModelItem rotation = AppSharedPreferencesUtils.getInstance().getCurrentRotation();
            // A rotation id of 0 counts as no rotation: the log screen is not opened and an error
            // toast is shown instead.
            if (rotation != null && rotation.getRotary_id() != 0) {
                // The rotation travels inside a serializable item type under the key item_type,
                // with the journal string as the screen title.
                WorkModel.ItemType itemType = new WorkModel.ItemType();
                itemType.setIsRotation(rotation);
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.journal));
                bundle.putSerializable("item_type", itemType);
                pushActivity("/app/work/internship_log", bundle);
            } else {
                ToastUtils.showToast(mActivity, getString(R.string.please_add_internship_rotation), R.mipmap.icon_toast_error);
            }
        } else if (v.equals(tvAskForLeave)) {
            Bundle bundle = new Bundle();
            // Unlike the log branch, this title is a fixed literal rather than a string resource.
            bundle.putString("title", "请假");
            pushActivity("/app/work/leave_list", bundle);
        }
    }

    @Override
    public void initData() {
        super.initData();
        //导入数据
        mTagsList.add(getResources().getString(R.string.journal));
        mTagsList.add(getResources().getString(R.string.weekly));
        mTagsList.add(getResources().getString(R.string.summary));
        CircleTagPageAdapter pagerAdapter = new CircleTagPageAdapter(getChildFragmentManager(), mTagsList);
        viewPager.setAdapter(pagerAdapter);
        // The adapter is set before the strip is linked, so the pager already holds its pages when
        // the strip attaches to it.
        tabStrip.setViewPager(viewPager);
        // A limit of 2 keeps two pages on each side of the current one alive, so with three tabs
        // no page is destroyed when switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
    }

    @Override
    public int getContentViewId() {
        // The layout must contain tabs, view_pager, tv_circle and tv_ask_for_leave, because the
        // binding looks up each one as required.
        return R.layout.fragment_circle;
    }
}
