/*
 * Shows the internship outline as tabs, one page per plan type. initView styles the tab strip,
 * then initData reads the title from the intent, shows it and asks the presenter for the type list
 * of the logged-in account. When getOutlineTypeListSuccess returns, it builds tab labels and
 * numeric type ids, wraps them in InternshipOutlineTagPageAdapter and attaches that to the pager
 * and tab strip. Outline lists themselves are loaded by InternshipOutlineChildFragment, not here.
 */
package com.jalnezo.medical.newwork;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.newwork.adapter.InternshipOutlineTagPageAdapter;
import com.jalnezo.medical.newwork.mvp.model.InternshipOutlineModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipPlanTypeModel;
import com.jalnezo.medical.newwork.mvp.presenter.InternshipOutlinePresenter;
import com.jalnezo.medical.newwork.mvp.view.InternshipOutlineView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.UIUtil;
import com.youcheng.publiclibrary.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 实习大纲
 */
@Route(path = "/app/work/internship_outline")
public class InternshipOutlineActivity extends MvpActivity<InternshipOutlinePresenter> implements InternshipOutlineView {
    /**
     * Filled by InternshipOutlineActivity_ViewBinding; clicks on it reach onClick.
     */
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabStrip;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Stays null when the intent carries no nested "bundle" or no "title" in it.
     */
    private String mTitle;

    /**
     * Tab labels, in the same order as the ids built in getOutlineTypeListSuccess; they are
     * appended there and not cleared in this class.
     */
    private List<String> mTagsList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // tabStrip
        tabStrip.setTextSize(UIUtil.dip2px(mActivity,14));
        // Tab label colour; the size set just before it is 14 dp converted to pixels for the
        // current screen density.
        tabStrip.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_44));
    }

    private void initTitleView(){
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        tvTitleBarTitle.setText(mTitle);
    }

    @Override
    public void initData() {
        super.initData();

        // The title sits inside a nested Bundle under the key "bundle", not directly in the
        // extras.
        if(getIntent().getExtras() != null){
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if(bundle != null) {
                mTitle = bundle.getString("title");
            }
        }

        initTitleView();
        // Uses the stored login account's id; the answer comes back through
        // getOutlineTypeListSuccess.
        mvpPresenter.getTypeList(LoginAccountInfo.getInstance().load().getId());
    }


    @OnClick({R.id.iv_title_bar_left})
    public void onClick(View v) {
        // Only the back arrow is bound, and it closes this activity through AppActivityManager.
        if (v.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    /**
     * Left empty because this screen does not show outline lists.
     */
    @Override
    public void getOutlineListSuccess(InternshipOutlineModel.Object object) {

    }


    @Override
    public void getOutlineTypeListSuccess(InternshipPlanTypeModel object) {
        // tagsList
        List<Integer> tagsId = new ArrayList<>();
        // With no types (null model or empty list), four fixed labels from string resources are
        // shown and tagsId stays empty, so the adapter gets labels with no matching ids.
        if(object == null || object.getPtypelist().size()<= 0){
            mTagsList.add(getResources().getString(R.string.diseases));
            mTagsList.add(getResources().getString(R.string.skills));
            mTagsList.add(getResources().getString(R.string.training));
            mTagsList.add(getResources().getString(R.string.medical_records));
        }else{
            for (int i=0;i<object.getPtypelist().size();i++){
                // The English name is used only when it is non-empty and the English setting is
                // on; otherwise the regular type name is used.
                if(object.getPtypelist().get(i).getPtename() != null && !object.getPtypelist().get(i).getPtename().isEmpty()
                        && AppSharedPreferencesUtils.isEnglishEvo()){
                    mTagsList.add(object.getPtypelist().get(i).getPtename());
                }else{
                    mTagsList.add(object.getPtypelist().get(i).getPtypename());
                }
                // The type code arrives as a string and is parsed, for example "3" becomes 3; a
                // non-numeric code throws NumberFormatException.
                tagsId.add(Integer.parseInt(object.getPtypelist().get(i).getPtypedm()));
            }
        }

        // adapter
        InternshipOutlineTagPageAdapter pageAdapter = new InternshipOutlineTagPageAdapter(getSupportFragmentManager(),mTagsList,tagsId);

        // viewPager
        viewPager.setAdapter(pageAdapter);
        // The strip is attached after the adapter is set so it can read the pages it labels.
        tabStrip.setViewPager(viewPager);
        // Keeps one page on each side of the current one in memory.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);
    }



    @Override
    public int getContentViewId() {
        return R.layout.activity_internship_outline;
    }
}
