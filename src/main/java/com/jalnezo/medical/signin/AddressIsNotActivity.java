/*
 * Handles a sign-in whose location does not match by collecting a typed reason and submitting the
 * sign-in through AddressIsNotPresenter. initData pulls longitude, latitude, distance and address
 * from a nested "bundle" extra. The submit click checks that a reason was entered and hands
 * everything to the presenter. signInSuccess, called back through AddressIsNotView, shows a toast,
 * posts event 10015 and closes the screen.
 */
package com.jalnezo.medical.signin;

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
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.signin.mvp.presenter.AddressIsNotPresenter;
import com.jalnezo.medical.signin.mvp.view.AddressIsNotView;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.ToastUtils;

//位置不匹配
@Route(path = "/app/address_is_not")
public class AddressIsNotActivity extends MvpActivity<AddressIsNotPresenter> implements AddressIsNotView{

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * These four stay null when the intent lacks the nested bundle or a key, and are then passed
     * to the presenter as null.
     */
    private String mLongitude;//经度
    private String mLatitude;//纬度
    private String mDistance;//距离
    private String mAddress;//地址

    @Override
    public int getContentViewId() {
        return R.layout.activity_address_is_not;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.address_is_not_reason);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @Override
    public void initData() {
        super.initData();
        //经度纬度等数据获取
        if (getIntent().getExtras() != null ) {
            // The values sit inside a Bundle stored under "bundle", not directly in the intent
            // extras.
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if( bundle != null ){
                mLongitude = bundle.getString("longitude");
                mLatitude = bundle.getString("latitude");
                mDistance = bundle.getString("distance");
                mAddress = bundle.getString("address");
            }
        }
    }

    //事件监听
    @OnClick({R.id.iv_title_bar_left, R.id.bt_submit})
    public void onClick(View view) {
        // Compares against the bound fields, so this works only while the view binding is in
        // place.
        if ( view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        }else if ( view.equals(btSubmit)) {
            String reason = etContent.getText().toString();
            // An empty reason stops here with an error toast and no request; whitespace-only text
            // passes, since isEmpty checks length alone.
            if (TextUtils.isEmpty(reason)) {
                ToastUtils.showToast(this,getResources().getString(R.string.please_input_reason_of_address_does_not_match), R.mipmap.icon_toast_error);
                return;
            }
            mvpPresenter.submitSignIn(mLongitude,mLatitude,2,mDistance,mAddress,reason);
        }
    }

    @Override
    public void signInSuccess() {
        ToastUtils.showToast(mActivity,getResources().getString(R.string.sign_in_success), R.mipmap.icon_toast_right);
        EventBusUtils.post(new EventMessage<>(10015));
        AppActivityManager.getInstance().killActivity(this);
    }

}
