/*
 * Lists entries page by page through the list base class and opens a detail screen for the tapped
 * item. initData reads the title from the nested "bundle" extra, sets the title bar and then calls
 * refreshLayout.autoRefresh(). Refresh and load-more both ask the presenter for page mNextPage,
 * and getInternshipProgramListSuccess hands the next-page value and the list to loadDataSuccess.
 */
package com.jalnezo.medical.newwork;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListActivity;
import com.jalnezo.medical.newwork.adapter.InternshipProgramAdapter;
import com.jalnezo.medical.newwork.mvp.model.InternshipProgramModel;
import com.jalnezo.medical.newwork.mvp.presenter.InternshipProgramPresenter;
import com.jalnezo.medical.newwork.mvp.view.InternshipProgramView;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;

@Route(path = "/app/work/internship_program")
public class InternshipProgramActivity extends MvpListActivity<InternshipProgramPresenter, InternshipProgramModel.InternshipProgramModelItem> implements InternshipProgramView {


    @BindView(R.id.iv_title_bar_left) ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title) TextView tvTitleBarTitle;

    private String mTitle = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }

    private void initTitleView() {
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);

    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mTitle = bundle.getString("title");
            }
        }

        initTitleView();

        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_title_bar_left})
    public void onClick(View v) {
        // Only the back icon is bound to this method, so other views do nothing here.
        if (v.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public InternshipProgramAdapter requireAdapter() {
        // The adapter starts with an empty list, so no rows exist until a page has been loaded.
        return new InternshipProgramAdapter(mActivity,new ArrayList<>());
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more send the same call; which page comes back depends only on the
        // value of mNextPage at that moment.
        mvpPresenter.getInternshipProgramList(mNextPage);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getInternshipProgramList(mNextPage);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_internship_program;
    }

    @Override
    public void getInternshipProgramListSuccess(InternshipProgramModel.Object object) {

        loadDataSuccess(object.getNextpage(),object.getList());
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);

        // position indexes the adapter's own list, so it must match the row that was shown; a null
        // item opens nothing.
        InternshipProgramModel.InternshipProgramModelItem item = mAdapter.getmList().get(position);
        if (item != null){

            Bundle bundle = new Bundle();
            // getIndex() becomes the detail title and getApdm() the id, under the same "title" and
            // "id" keys the detail screen reads.
            bundle.putString("title",item.getIndex());
            bundle.putInt("id",item.getApdm());
            pushActivity("/app/work/internship_program_detail",bundle);

        }

    }

}
