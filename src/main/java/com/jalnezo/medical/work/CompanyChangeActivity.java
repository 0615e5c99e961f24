/*
 * Screen where a student applies to change internship company: it prefills the form from the
 * logged-in student's saved company, lets the user pick area, industry and pay from pickers, and
 * tracks the device location on a map. initView sets up the map view and form, then initData sets
 * the title and starts the permission check. Once permission is granted, initMapView starts a
 * location request, and its success fills mLatitude, mLongitude and mAddress. checkSubmitData
 * reads the form, these fields and the picker-chosen ids, and only when every check passes does it
 * hand them to the presenter. submitSuccess then posts the result on the event bus and closes the
 * screen.
 */
package com.jalnezo.medical.work;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.jalnezo.medical.R;
import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.base.MvpPermissionActivity;
import com.jalnezo.medical.common.mvp.model.UserModel;
import com.jalnezo.medical.utils.WorkConstants;
import com.jalnezo.medical.utils.data.IndustryUtils;
import com.jalnezo.medical.utils.data.LocationUtils;
import com.jalnezo.medical.utils.data.PayUtils;
import com.jalnezo.medical.utils.location.GDLocationUtils;
import com.jalnezo.medical.widget.popupwindow.OptionsPickerViewUtils;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.presenter.CompanyChangePresenter;
import com.jalnezo.medical.work.mvp.view.CompanyChangeView;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.AppPermissionUtils;
import com.youcheng.publiclibrary.utils.StringUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.KeyboardLayout;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
*
* 实习公司变更
*/

@Route(path = "/app/company_change")
public class CompanyChangeActivity extends MvpPermissionActivity<CompanyChangePresenter> implements GDLocationUtils.GDLocationStatusCallback,
        KeyboardLayout.KeyboardLayoutListener, CompanyChangeView {
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.sv_content)
    ScrollView svContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_reason_number)
    TextView tvReasonNumber;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.et_work)
    EditText etWork;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.et_company_contact_name)
    EditText etCompanyContactName;
    @BindView(R.id.et_company_contact_phone)
    EditText etCompanyContactPhone;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Map obtained from mapView on the first initMapView call and reused on later calls.
     */
    private AMap mAMap;
    private MyLocationStyle myLocationStyle;
    private GDLocationUtils mGDLocationUtils;
    /**
     * Latitude, longitude and address stay 0, 0 and "" until gdLocationSuccess fills them;
     * checkSubmitData treats any of these defaults as having no location fix and blocks
     * submission.
     */
    private double mLatitude;
    private double mLongitude;
    private String mAddress = "";

    private String mTitle = "";

    /**
     * Last index chosen in each picker, passed back when that picker reopens so it starts at that
     * choice; they stay -1 until a picker reports a selection, even when the form was prefilled
     * from the saved company.
     */
    private int OPTION_INDUSTRY = -1;
    private int OPTION_LOCATION_ONE = -1;
    private int OPTION_LOCATION_TWO = -1;
    private int OPTION_LOCATION_THREE = -1;
    private int OPTION_PAY = -1;
    /**
     * Values actually submitted: an empty area id or a zero industry or pay id means nothing
     * chosen, and checkSubmitData rejects it. They are set either by updateCompanyUI or by the
     * picker callbacks in onClick.
     */
    private String mAreaId = "";
    private int mIndustryId = 0;
    private int mPayId = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_company_change;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        loadDataLayout.setBindView(svContent); // 设置被包裹的控件

        // The map view receives the saved state here, before initMapView asks it for the map.
        mapView.onCreate(savedInstanceState);

        keyboardLayout.setKeyboardListener(this);

        updateCompanyUI(LoginAccountInfo.getInstance().load());


        // 注册输入框监听
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counter is the current length over a fixed 90, e.g. 12 characters shows "12/90";
                // it only displays the count and does not trim the text.
                String chars = String.valueOf(charSequence.length()) + "/90";
                tvReasonNumber.setText(chars);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Fills the form only when the student has a company with a positive id; otherwise every field
     * stays blank. Trade and payment values of 0 are skipped, so mIndustryId and mPayId stay 0 and
     * still count as unselected at submit.
     */
    private void updateCompanyUI(UserModel.Student mStudent){
        UserModel.Company mCompany = mStudent.getCompany();
        if(mCompany != null && mCompany.getId() > 0){
            // The area id is kept as text because the empty check in checkSubmitData and the
            // submit call both work with a string.
            mAreaId = String.valueOf(mCompany.getArea_id()); //地区
            etCompanyName.setText(mCompany.getName()); // 公司名称
            tvLocation.setText(LocationUtils.getInstance().getLocationByAreaId(mCompany.getArea_id())); //地区
            etCompanyAddress.setText(mCompany.getAddr()); // 详细地址
            etWork.setText(mStudent.getTitle()); // 工作岗位
            if(mCompany.getTrade_id() != 0){ // 实习行业
                mIndustryId = mCompany.getTrade_id();
                tvIndustry.setText(IndustryUtils.getInstance().getIndustryNameById(mIndustryId));
            }
            if(mStudent.getPayment() != 0){ // 实习薪资
                mPayId = mStudent.getPayment();
                tvPay.setText(PayUtils.getInstance().getPayById(mStudent.getPayment()));
            }
            etCompanyContactName.setText(mCompany.getManager()); // 公司联系人姓名
            etCompanyContactPhone.setText(mCompany.getPhone()); // 公司联系人电话号码
        }
    }

    @Override
    public void initData() {
        super.initData();

        // The title comes from a nested bundle stored under "bundle"; when the intent has no
        // extras or no such bundle, mTitle keeps its empty default.
        if(getIntent().getExtras() != null){
            Bundle mBundle = getIntent().getExtras().getBundle("bundle");
            if(mBundle != null){
                mTitle = mBundle.getString("title"); // 获取标题
            }
        }

        initTitleView();

        // Location is requested on every entry, and without a successful fix the form cannot be
        // submitted.
        requestLocationPermission();
    }

    //初始化标题
    private void initTitleView() {

        tvTitleBarTitle.setText(mTitle);

        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    /**
     * 键盘变化监听
     * @param isShown   键盘显示和隐藏
     * @param keyboardHeight    键盘高度
     */
    @Override
    public void onKeyboardStateChanged(boolean isShown, int keyboardHeight) {
        // The submit button is hidden while the keyboard is up and shown again 50 ms after the
        // keyboard closes.
        if(isShown){
            btSubmit.setVisibility(View.GONE); // 隐藏控件
        }else{
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    btSubmit.setVisibility(View.VISIBLE); // 显示控件
                }
            },50);
        }
    }

    @OnClick({R.id.iv_title_bar_left, R.id.tv_location, R.id.tv_industry, R.id.tv_pay, R.id.bt_submit, R.id.load_data_layout})
    public void onClick(View view){
        // Clicks are dispatched by comparing the view with the bound fields; the error-layout
        // branch does nothing.
        if(view.equals(loadDataLayout)){   // 错误布局图

        }else if(view.equals(ivTitleBarLeft)){ // 左侧返回
            AppActivityManager.getInstance().killActivity(this);
        }else if(view.equals(tvLocation)){ // 工作地点
            // The picker opens at the three previously chosen indices. Its callback updates those
            // indices for the next opening and also mAreaId, the value sent on submit.
            OptionsPickerViewUtils.showLocationPopupWindow(mActivity, new OptionsPickerViewUtils.selectLocationListener() {
                @Override
                public void selectLocation(int optionOne, int optionTwo, int optionThree, String areaId, String location) {
                    OPTION_LOCATION_ONE = optionOne;
                    OPTION_LOCATION_TWO = optionTwo;
                    OPTION_LOCATION_THREE = optionThree;
                    mAreaId = areaId;
                    tvLocation.setText(location);
                }
            }, OPTION_LOCATION_ONE, OPTION_LOCATION_TWO, OPTION_LOCATION_THREE);
        }else if(view.equals(tvIndustry)){ // 实习行业
            // Same pattern as the location picker: the index is kept for reopening, and the
            // industry id is what checkSubmitData checks and submits.
            OptionsPickerViewUtils.showIndustryPopupWindow(mActivity, new OptionsPickerViewUtils.selectIndustryListener() {
                @Override
                public void selectIndustry(int optionIndustry, int industryId, String industryName) {
                    OPTION_INDUSTRY = optionIndustry;
                    mIndustryId = industryId;
                    tvIndustry.setText(industryName);
                }
            }, OPTION_INDUSTRY);

        }else if(view.equals(tvPay)){ // 实习薪资
            // The pay index is kept for reopening, and mPayId is the value validated and
            // submitted.
            OptionsPickerViewUtils.showPayPopupWindow(mActivity, new OptionsPickerViewUtils.selectPayListener() { //获取薪资选择
                @Override
                public void selectPay(int optionPay, int payId, String pay) {
                    OPTION_PAY = optionPay;
                    mPayId = payId;
                    tvPay.setText(pay);
                }
            }, OPTION_PAY);
        }else if(view.equals(btSubmit)){ // 提交变更
            checkSubmitData();  // 检测输入信息
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one toast at a
     * time; e.g. an empty company name is reported even when the reason is also empty.
     */
    private void checkSubmitData(){
        String mCompanyName = etCompanyName.getText().toString().trim();
        String mCompanyAddress = etCompanyAddress.getText().toString().trim();
        String mWork = etWork.getText().toString().trim();
        String mReason = etReason.getText().toString().trim();
        String mCompanyContactName = etCompanyContactName.getText().toString().trim();
        String mCompanyContactPhone = etCompanyContactPhone.getText().toString().trim();

        if(TextUtils.isEmpty(mCompanyName)){
            ToastUtils.showToast(mActivity, "请输入公司名称", R.mipmap.icon_toast_error);
            return;
        }

        if(TextUtils.isEmpty(mReason)){
            ToastUtils.showToast(mActivity, "请填写变更原因", R.mipmap.icon_toast_error);
            return;
        }

        if(TextUtils.isEmpty(mAreaId)){
            ToastUtils.showToast(mActivity, "请选择公司所在地", R.mipmap.icon_toast_error);
            return;
        }

        if(TextUtils.isEmpty(mCompanyAddress)){
            ToastUtils.showToast(mActivity, "请输入公司详细地址", R.mipmap.icon_toast_error);
            return;
        }

        if(mIndustryId == 0){
            ToastUtils.showToast(mActivity, "请选择实习行业", R.mipmap.icon_toast_error);
            return;
        }

        if(TextUtils.isEmpty(mWork)){
            ToastUtils.showToast(mActivity, "请填写具体工作岗位", R.mipmap.icon_toast_error);
            return;
        }

        if(mPayId == 0){
            ToastUtils.showToast(mActivity, "请选择实习薪资", R.mipmap.icon_toast_error);
            return;
        }

        if(TextUtils.isEmpty(mCompanyContactName)){
            ToastUtils.showToast(mActivity, "请填写企业联系人姓名", R.mipmap.icon_toast_error);
            return;
        }

        if(TextUtils.isEmpty(mCompanyContactPhone)){
            ToastUtils.showToast(mActivity, "请填写企业联系人手机号码", R.mipmap.icon_toast_error);
            return;
        }

        // An empty phone and a phone rejected by StringUtils.isTelephone get the same message.
        if(!StringUtils.isTelephone(mCompanyContactPhone)){
            ToastUtils.showToast(this, "请填写企业联系人手机号码", R.mipmap.icon_toast_error);
            return;
        }

        //判断地理位置信息提交
        if(mLongitude == 0 || mLatitude == 0 || TextUtils.isEmpty(mAddress)){
            // Reached when no location fix has been stored: an exact 0 for either coordinate or an
            // empty address counts as missing.
            ToastUtils.showToast(mActivity, "定位失败，请定位成功后提交", R.mipmap.icon_toast_error);
            return;
        }

        // Coordinates are passed as strings, longitude before latitude, followed by the located
        // address.
        mvpPresenter.submitCompanyChange(mReason, mCompanyName, mAreaId, mCompanyAddress, mIndustryId, mWork, mPayId, mCompanyContactName,
                mCompanyContactPhone, String.valueOf(mLongitude), String.valueOf(mLatitude), mAddress); //提交信息
    }

    //=========================定位=======================================

    @AfterPermissionGranted(1003)
    public void requestLocationPermission() {
        // When permission is already held the map starts at once. Otherwise EasyPermissions asks
        // with request code 1003, and the @AfterPermissionGranted(1003) annotation lets the
        // library call this method again once permission is granted.
        if(EasyPermissions.hasPermissions(mActivity, AppPermissionUtils.locationPermission)){
            initMapView();
        }else{
            EasyPermissions.requestPermissions(this, "请开启定位权限,获取你当前所在位置,否则无法使用该签到功能", 1003, AppPermissionUtils.locationPermission);
        }
    }

    /**
     * The map is obtained only once, but each call builds a new location helper and starts a new
     * location request.
     */
    private void initMapView(){
        if(mAMap == null){
            mAMap = mapView.getMap();
        }
        UiSettings mUiSettings = mAMap.getUiSettings();
        // 设置可缩放的按钮
        mUiSettings.setZoomControlsEnabled(false);
        // 设置是否支持级别缩放
        mUiSettings.setZoomGesturesEnabled(false);

        myLocationStyle = new MyLocationStyle();
        // The stroke and accuracy-circle fill use fully transparent colours, so only the custom
        // icon marks the position.
        myLocationStyle.strokeColor(Color.argb(0,0,0,0));
        myLocationStyle.radiusFillColor(Color.argb(0,0,0,0));// 设置定位蓝点的Style
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_one));
        myLocationStyle.myLocationType(1);
        myLocationStyle.showMyLocation(true);

        mAMap.setMyLocationEnabled(true);//设置是否开启定位
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(18)); // 设置缩放级别18
        mAMap.setMyLocationStyle(myLocationStyle);  // 设置定位蓝点样式

        // The helper reports back through gdLocationSuccess or gdLocationFailed, because this
        // activity is registered as its callback before startLocation is called.
        mGDLocationUtils = new GDLocationUtils(mActivity);
        mGDLocationUtils.setGDLocationStatusCallback(this);
        mGDLocationUtils.startLocation();
    }

    @Override
    public void gdLocationSuccess() { // 定位成功
        // Copies the fix into the fields that checkSubmitData validates, and shows the address.
        mLatitude = mGDLocationUtils.getLatitude();
        mLongitude = mGDLocationUtils.getLongitude();
        mAddress = mGDLocationUtils.getmAddress();
        tvAddress.setText(mAddress);
    }

    @Override
    public void gdLocationFailed() { // 定位失败
        // The stored location fields are left as they were, so submission stays blocked unless an
        // earlier fix succeeded.
        ToastUtils.showToast(mActivity, "获取位置信息失败", R.mipmap.icon_toast_error);
    }

    @Override
    public void permissionGranted(int requestCode) {
        // Only request code 1003 is handled; other codes are ignored here.
        if(requestCode == 1003){ // 位置权限获取成功
            initMapView();
        }
    }

    @Override
    public void permissionDenied(int requestCode) {
        // A denial and a permanent refusal both lead to the same no-permission prompt.
        if(requestCode == 1003){
            noOpenLocationPermission(); // 没有打开位置权限进行提示
        }
    }

    @Override
    public void permissionPermanentRefused(int requestCode) {
        if(requestCode == 1003){ // 权限被永久拒绝，并且勾选不再提示
            noOpenLocationPermission();
        }
    }

    // 没有获取定位权限进行提示 并前往应用详情界面设置
    private void noOpenLocationPermission(){
        // Replaces the content with the no-permission view; tapping it opens the app's system
        // settings page with request code 16061.
        loadDataLayout.showNoPermission("请在权限管理中开启定位权限，点击去开启权限");
        loadDataLayout.setAppSettingListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到系统应用详情设置
                startActivityForResult(AppPermissionUtils.getAppDetailSettingIntent(mActivity), 16061);
            }
        });
    }

    // 从应用详情页面回来进行权限获取状态判断
    @Override
    public void onActivityResultForAppSetting() {
        // 重新获取定位权限
        requestLocationPermission();
    }

    //=========================定位=======================================


    // 高德地图的生命周期
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each lifecycle callback is forwarded to the map view, guarded against a null view.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location client is stopped and released before the map is destroyed; the null checks
        // cover the case where initMapView never ran, for example when permission was refused.
        if(mGDLocationUtils != null && mGDLocationUtils.mLocationClient != null){
            mGDLocationUtils.mLocationClient.stopLocation();
            mGDLocationUtils.mLocationClient.onDestroy();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    //=========================提交信息=======================================
    @Override
    public void submitSuccess(SubmitItemSuccessModel.Object object) {  //变更公司提交成功
        // On success the returned item is tagged with the company-change type id and posted on the
        // event bus with code 1002, then the screen closes.
        ToastUtils.showToast(this, getResources().getString(R.string.submit_successfully), R.mipmap.icon_toast_right);
        object.setItemTypeId(WorkConstants.WORK_COMPANY_CHANGE); // 公司变更的ID
        EventBusUtils.post(new EventMessage<>(1002, object));
        AppActivityManager.getInstance().killActivity(this); // 关闭当前界面
    }

    //=========================提交信息=======================================
}
