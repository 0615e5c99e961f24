/*
 * Shows a screen whose title bar has a back icon and the fixed title 专业排名. It loads no data, and
 * neither it nor its binding class attaches a click handler to any view.
 */
package com.jalnezo.medical.newwork;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpActivity;

/**
 * 专业排名
 *
 */
@Route(path = "/app/work/specialty_rank")
public class SpecialtyRankActivity extends MvpActivity {
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;

    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;


    @Override
    public int getContentViewId() {
        return R.layout.activity_specialty_rank;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
    }

    private void initTitleView(){
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        tvTitleBarTitle.setText("专业排名");
    }


}
