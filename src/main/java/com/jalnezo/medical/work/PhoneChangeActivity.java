/*
 * Lets the user submit a reason for changing their phone number. The screen shows today's date and
 * takes a reason in a text field, and the submit button sends the reason to the presenter unless
 * it is empty. On success, submitSuccess stores the returned item id in the saved login account,
 * shows a success toast, posts event 10014 on the event bus and closes the screen. The title comes
 * from the "bundle" extra.
 */
package com.jalnezo.medical.work;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.common.mvp.model.UserModel;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.WorkConstants;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.presenter.PhoneChangePresenter;
import com.jalnezo.medical.work.mvp.view.PhoneChangeView;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.DateUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 修改电话
 */
@Route(path = "/app/phone_change")
public class PhoneChangeActivity extends MvpActivity<PhoneChangePresenter>
        implements PhoneChangeView {
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    private String mTitle = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_phone_change;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The Chinese-style date is written first and is replaced with a yyyy-MM-dd date when the
        // English setting is on.
        tvDate.setText(DateUtils.getCurrentStrDate("yyyy年MM月dd日"));
        if (AppSharedPreferencesUtils.isEnglishEvo()) {
            // A SimpleDateFormat built without a locale uses the device's default locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            tvDate.setText(simpleDateFormat.format(new Date()));
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                // mTitle becomes null if the bundle has no "title" entry.
                mTitle = bundle.getString("title");
            }
        }
        initTitleView();
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.bt_submit})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(btSubmit)) {
            // Empty input shows an error toast instead of calling the presenter; whitespace-only
            // text counts as non-empty and is sent.
            String content = etContent.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                mvpPresenter.submitChangeReason(content);
            } else {
                ToastUtils.showToast(this, getResources().getString(R.string.please_input_change_reason), R.mipmap.icon_toast_error);
            }
        }
    }

    @Override
    public void submitSuccess(SubmitItemSuccessModel.Object object) {
        // Reloads the stored account and saves it back with the item id returned by the
        // submission.
        UserModel.Student accountInfo = LoginAccountInfo.getInstance().load();
        accountInfo.setItm_id(object.getItm_id());
        LoginAccountInfo.getInstance().save(accountInfo);
        ToastUtils.showToast(this, getResources().getString(R.string.submit_successfully), R.mipmap.icon_toast_right);
        object.setItemTypeId(WorkConstants.WORK_PHONE_CHANGE);
        EventBusUtils.post(new EventMessage<>(10014));
        // The screen closes only after the account is saved and the event is posted.
        AppActivityManager.getInstance().killActivity(this);
    }
}
