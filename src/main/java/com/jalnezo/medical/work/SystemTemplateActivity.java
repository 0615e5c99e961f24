/*
 * Hosts two tabs, labelled 文件 and 模版, in a ViewPager, with a PagerSlidingTabStrip for switching
 * between them. initView sets up the title bar and the strip's selected text colour. initData
 * builds the tag list and gives it to SystemTemplateTagPageAdapter. It then binds the strip to the
 * pager and opens the first tab. The activity makes no network requests of its own.
 */
package com.jalnezo.medical.work;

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
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.work.adapter.SystemTemplateTagPageAdapter;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/system_template")
public class SystemTemplateActivity extends MvpActivity {

    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabStrip;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab labels in page order; initData appends to this list, so after one call it holds two
     * entries.
     */
    private List<String> mTagsList = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_system_template;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
        tabStrip.setSelectedTextColor(ContextCompat.getColor(this, R.color.green_28));
    }

    @OnClick(R.id.iv_title_bar_left)
    public void onClick(View view) {
        // Closes this activity through AppActivityManager.killActivity.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public void initData() {
        super.initData();
        mTagsList.add("文件");
        mTagsList.add("模版");

        SystemTemplateTagPageAdapter adapter = new SystemTemplateTagPageAdapter(getSupportFragmentManager(), mTagsList);
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
        // With only two pages, a limit of 1 keeps both page fragments alive when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.system_template);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }
}
