/*
 * Shows a paged list of internship programs and hands the tapped one back to the screen that
 * opened it. Setup runs in two steps supplied by the base list activity: initView fills the title
 * bar, and initData starts a refresh. Refresh and load-more both ask the presenter for page
 * mNextPage. The presenter answers through getInternshipProgramListSuccess, which passes the
 * next-page marker and the items to loadDataSuccess. Choosing an item stores it in an Intent
 * extra, sets that Intent as the result and closes the screen.
 */
package com.jalnezo.medical.newwork;

import android.content.Intent;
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
import com.jalnezo.medical.utils.RequestCode;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;

@Route(path = "/app/work/select_internship_program")
public class SelectInternshipProgramActivity extends MvpListActivity<InternshipProgramPresenter, InternshipProgramModel.InternshipProgramModelItem> implements InternshipProgramView {
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
    }

    private void initTitleView() {
        tvTitleBarTitle.setText("选择实习安排");
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @Override
    public void initData() {
        super.initData();
        // Loading starts here rather than in initView, so it begins only after the base class's
        // data setup has run.
        refreshLayout.autoRefresh();
    }

    @OnClick({
            R.id.iv_title_bar_left
    })
    public void onClick(View view) {
        // Only the back arrow is bound to this handler, so any other view is ignored.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public InternshipProgramAdapter requireAdapter() {
        return new InternshipProgramAdapter(mActivity, new ArrayList<>());
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more send the same request; the page fetched depends only on mNextPage
        // as the base class keeps it.
        mvpPresenter.getInternshipProgramList(mNextPage);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getInternshipProgramList(mNextPage);
    }

    @Override
    public void getInternshipProgramListSuccess(InternshipProgramModel.Object object) {
        // The next-page value and this page's items are passed together, so the base class can
        // update both the list and its paging from one response.
        loadDataSuccess(object.getNextpage(), object.getList());
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        InternshipProgramModel.InternshipProgramModelItem item = mAdapter.getmList().get(position);
        // A null entry in the adapter list is skipped, and the screen stays open.
        if (item != null) {
            Intent intent = new Intent();
            intent.putExtra("internship_program_model", item);
            // The request-code constant is used as the result code, so the caller must compare
            // resultCode with REQUEST_CODE_SELECT_INTERNSHIP_PROGRAM rather than RESULT_OK. The
            // item travels under internship_program_model, so its type must be storable as an
            // Intent extra.
            setResult(RequestCode.REQUEST_CODE_SELECT_INTERNSHIP_PROGRAM, intent);
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_internship_program;
    }
}
