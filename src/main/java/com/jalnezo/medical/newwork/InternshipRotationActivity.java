/*
 * Shows a paged, pull-to-refresh list of internship rotations loaded through the presenter, and
 * lets the user pick one, open its details or start adding one. initData reads the title from the
 * nested "bundle" extra, fills the title bar and starts the first load through the refresh layout.
 * The presenter answers through getInternshipRotationListSuccess, which hands the next-page value
 * and items to the inherited list logic. Picking a row returns it to the caller and closes the
 * screen. Event-bus messages 1005 and 10017 reload the list.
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
import com.jalnezo.medical.newwork.adapter.InternshipRotationAdapter;
import com.jalnezo.medical.newwork.mvp.model.InternshipRotationModel;
import com.jalnezo.medical.newwork.mvp.model.RotationModelItem;
import com.jalnezo.medical.newwork.mvp.presenter.InternshipRotationPresenter;
import com.jalnezo.medical.newwork.mvp.view.InternshipRotationView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.RequestCode;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;

/**
 * 轮转
 */

@Route(path = "/app/work/internship_rotation")
public class InternshipRotationActivity extends MvpListActivity<InternshipRotationPresenter, RotationModelItem> implements InternshipRotationView,
        InternshipRotationAdapter.Callback {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    /**
     * Stays empty when the intent carries no nested bundle, and becomes null if that bundle has no
     * title key.
     */
    private String mTitle = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_internship_rotation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        tvTitleBarRight.setVisibility(View.VISIBLE);
        tvTitleBarRight.setText(R.string.new_addition);
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Registration is needed so onReceiveEvent gets the reload messages posted by other
        // screens.
        return true;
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
        // initTitleView runs first so the title bar shows mTitle, then the first load is started
        // through the refresh layout rather than by calling the presenter directly.
        refreshLayout.autoRefresh();
    }

    @Override
    public void getInternshipRotationListSuccess(InternshipRotationModel.Object mInternshipRotationModel) {
        // Passes the server's next-page value and this page's items to the inherited list logic.
        loadDataSuccess(mInternshipRotationModel.getNextpage(), mInternshipRotationModel.getList());
    }

    @Override
    public void deleteRotationSuccess() {

    }

    @Override
    public InternshipRotationAdapter requireAdapter() {
        return new InternshipRotationAdapter(mActivity, new ArrayList<RotationModelItem>(), this);
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more both request mNextPage, the inherited paging value.
        mvpPresenter.getInternshipRotationList(mNextPage);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getInternshipRotationList(mNextPage);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);

        // Reads from the adapter's backing list, so position must index the rows shown; a null
        // item is ignored.
        RotationModelItem rotationModelItem = mAdapter.getmList().get(position);
        if (rotationModelItem != null) {
            // Return the chosen rotation to the caller
            Intent intent = new Intent();
            intent.putExtra("rotation_model", rotationModelItem);
            // The item goes back in the result intent under "rotation_model", and the caller sees
            // REQUEST_CODE_SELECT_ROTATION as the result code.
            setResult(RequestCode.REQUEST_CODE_SELECT_ROTATION, intent);
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @OnClick({R.id.iv_title_bar_left, R.id.tv_title_bar_right,R.id.load_data_layout})
    public void onClick(View v) {
        if (v.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);

        } else if (v.equals(tvTitleBarRight)) {
            Bundle bundle = new Bundle();
            int rotationId = 0;
            bundle.putInt("rotation_id", rotationId);
            pushActivity("/app/work/edit_internship_rotation");

        } else if (v.equals(loadDataLayout)) {
            // Tapping the loading layout starts the list load again.
            refreshLayout.autoRefresh();
        }

    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        int code = event.getCode();
        // Both codes reload the list; the detail screen posts 10017 after a successful delete, so
        // the removed row disappears.
        if (code == 1005) {
            refreshLayout.autoRefresh();
        }else if(code==10017){
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void checkDetail(RotationModelItem model) {
        if (model != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", model.getIndex());
            // In English mode the English index replaces the title without an empty check, so a
            // missing English index leaves the title null.
            if(AppSharedPreferencesUtils.isEnglishEvo()){
                String name  = model.getEindex();
                bundle.putString("title",name);
            }
            // The whole item is passed as a Serializable, and the detail screen fills its fields
            // from it without another request.
            bundle.putSerializable("rotation_model", model);
            pushActivity("/app/work/internship_rotation_detail", bundle);
        }

    }
}
