/*
 * Shows one submitted request to move a student to a new employer. It reads the item id and page
 * title from the launching intent and asks the presenter for the item's details, then fills the
 * page when getItemDetailSuccess is called back or shows the error state when requestFailure is
 * called. The approval value in the response picks the status icon, which of the resubmit or
 * withdraw buttons is shown, and where the teacher's name and avatar go. Withdrawing goes through
 * the presenter to itemCancelSuccess, which posts event 1002 and closes the page, and any open
 * instance of this page also closes itself when it receives 1002. The embedded map view gets each
 * lifecycle call forwarded, and the company contact phone kept from the last response feeds the
 * call and SMS actions once their permissions are granted.
 */
package com.jalnezo.medical.work;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpPermissionActivity;
import com.jalnezo.medical.utils.GlideUtils;
import com.jalnezo.medical.utils.WorkConstants;
import com.jalnezo.medical.utils.data.IndustryUtils;
import com.jalnezo.medical.utils.data.LocationUtils;
import com.jalnezo.medical.utils.data.PayUtils;
import com.jalnezo.medical.utils.location.GDLocationUtils;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.model.WorkItemModel;
import com.jalnezo.medical.work.mvp.presenter.CompanyChangeDetailPresenter;
import com.jalnezo.medical.work.mvp.view.CompanyChangeDetailView;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.AppPermissionUtils;
import com.youcheng.publiclibrary.utils.DateUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 *   @describe 单位变更申请详情
 */
@Route(path = "/app/company_change_detail")
public class CompanyChangeDetailActivity extends MvpPermissionActivity<CompanyChangeDetailPresenter> implements CompanyChangeDetailView {

    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.sv_content)
    ScrollView svContent;

    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.iv_audit_status)
    ImageView ivAuditStatus;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.map_view)
    MapView mapView;

    @BindView(R.id.tv_reason)
    TextView tvReason;

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;

    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;

    @BindView(R.id.tv_industry)
    TextView tvIndustry;

    @BindView(R.id.tv_jobs)
    TextView tvJobs;

    @BindView(R.id.tv_salary)
    TextView tvSalary;

    @BindView(R.id.tv_company_tutor_name)
    TextView tvCompanyTutorName;

    @BindView(R.id.tv_message)
    TextView tvCompanySendSms;

    @BindView(R.id.tv_call)
    TextView tvCompanyCall;

    @BindView(R.id.rl_reviewer)
    RelativeLayout rlReviewer;

    @BindView(R.id.tv_tutor_name)
    TextView tvTutorName;

    @BindView(R.id.iv_tutor_avatar)
    ImageView ivTutorAvatar;

    @BindView(R.id.ll_suggestion)
    LinearLayout llSuggestion;

    @BindView(R.id.iv_reviewer_avatar)
    ImageView ivReviewerAvatar;

    @BindView(R.id.tv_reviewer_name)
    TextView tvReviewerName;

    @BindView(R.id.tv_suggestion)
    TextView tvSuggestion;

    @BindView(R.id.bt_resubmit)
    Button btResubmit;

    @BindView(R.id.bt_cancel_audit)
    Button btCancelAudit;

    /**
     * Id of the item to show; it stays 0 when the intent carries no nested "bundle", and it is
     * sent as-is to both the detail and withdraw requests.
     */
    private int mItemId = 0;
    /**
     * Page title, also handed on to the resubmit page so it opens with the same heading.
     */
    private String mTitle = "";
    private AMap aMap;
    /**
     * Built in initMapView and used in getItemDetailSuccess to place the marker, so initView must
     * have run before a detail response arrives; onDestroy shuts down its location client.
     */
    private GDLocationUtils mGDLocationUtils;

    @Override
    public int getContentViewId() {
        return R.layout.activity_company_change_detail;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Registration is what lets onReceiveEvent get the 1002 event that closes this page.
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Tells the loading layout which content view to swap with its loading, error and success
        // states.
        loadDataLayout.setBindView(svContent);
        // The map view must receive onCreate with the saved state before getMap is called in
        // initMapView.
        mapView.onCreate(savedInstanceState);
        initMapView();
    }

    @Override
    public void initData() {
        super.initData();
        if(getIntent().getExtras() != null){
            // The arguments sit in a nested bundle under the key "bundle", not directly in the
            // extras.
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if(bundle != null){
                mItemId = bundle.getInt("item_id");
                mTitle = bundle.getString("title");
            }
        }
        initTitleView();
        // The request starts only after the id has been read, so an intent without the nested
        // bundle requests item 0.
        sendRequest();
    }

    private void initTitleView(){
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    /**
     * Fixes the map at zoom level 18 with zoom buttons, zoom gestures and the my-location layer
     * turned off, so it only displays the company marker.
     */
    private void initMapView(){
        mGDLocationUtils = new GDLocationUtils(mActivity);
        // getMap is looked up only once; a later call reuses the stored map.
        if (null == aMap) {
            aMap = mapView.getMap();
        }
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(false);
        aMap.setMyLocationEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));// 设置缩放级别
    }

    @OnClick({R.id.load_data_layout, R.id.iv_title_bar_left, R.id.bt_resubmit, R.id.bt_cancel_audit, R.id.tv_call, R.id.tv_message})
    public void onClick(View view) {
        // All six bound views share this handler, so the branch is picked by which view was
        // clicked.
        if(view.equals(ivTitleBarLeft)){
            AppActivityManager.getInstance().killActivity(this);
        }else if(view.equals(btResubmit)){
            Bundle bundle = new Bundle();
            bundle.putString("title", mTitle);
            // Resubmit opens the request form route with the current title.
            pushActivity("/app/company_change", bundle);
        }else if(view.equals(btCancelAudit)){
            // The page closes only in itemCancelSuccess, so a failed withdraw leaves it open, with
            // requestFailure switching it to the error state.
            mvpPresenter.itemCancel(mItemId);
        }else if(view.equals(loadDataLayout)){
            // Tapping the loading layout, for example on its error screen, repeats the detail
            // request.
            sendRequest();
        }else if(view.equals(tvCompanySendSms)){
            requestSendSMSPermission();
        }else if(view.equals(tvCompanyCall)){
            requestCallPhonePermission();
        }
    }

    /**
     * Shows the loading state before asking the presenter; getItemDetailSuccess or requestFailure
     * then switches it to content or error.
     */
    private void sendRequest(){
        loadDataLayout.showLoading();
        mvpPresenter.getItemDetail(mItemId);
    }

    /**
     * Contact phone of the new company's manager; empty until a detail response arrives, and the
     * call and SMS actions do nothing while it is empty.
     */
    private String mCompanyTutorPhone = "";

    @Override
    public void getItemDetailSuccess(WorkItemModel.Object object) {
        // Fills the page from the student, item, change-work and teacher parts of the response.
        loadDataLayout.showSuccess();
        GlideUtils.loadStudentAvatar(this, object.getStudent().getStudent_avatar(), ivUserAvatar);
        tvUserName.setText(object.getStudent().getStudent_name());
        tvDate.setText(DateUtils.stampToStrDate(object.getItm().getCreatetime(), "yyyy年MM月dd日 HH:mm"));
        tvReason.setText(object.getItm().getReason());
        WorkItemModel.ChangeWork changework = object.getChangework();
        WorkItemModel.ChangeWork.NewCompany new_company = changework.getNew_company();
        WorkItemModel.ChangeWork.NewCoord new_coord = changework.getNew_coord();

        tvCompanyName.setText(changework.getComp_name());
        // Full company address is the area name looked up by area id followed directly by the
        // street text, e.g. "Area A" plus "12 Main Rd" gives "Area A12 Main Rd" with no separator.
        String companyAddress = LocationUtils.getInstance().getLocationByAreaId(new_company.getArea_id()) + new_company.getAddr();
        tvCompanyAddress.setText(companyAddress);
        tvIndustry.setText(IndustryUtils.getInstance().getIndustryNameById(new_company.getTrade_id()));
        tvJobs.setText(changework.getTitle());
        tvSalary.setText(PayUtils.getInstance().getPayById(changework.getPayment()));
        tvCompanyTutorName.setText(new_company.getManager());

        mCompanyTutorPhone = new_company.getPhone();

        // Places the marker at the new company's latitude and longitude on the map prepared in
        // initMapView.
        mGDLocationUtils.drawMarkers(mapView.getMap(), new_coord.getLat(), new_coord.getLng());
        // The line beside the map shows only the area name, unlike the full company address above.
        tvAddress.setText(LocationUtils.getInstance().getLocationByAreaId(new_company.getArea_id()));

        // 1：审核通过，0：待审核，-1审核被拒绝
        if(object.getItm().getApproved() == 0){
            // Pending (0): withdraw is offered, resubmit hidden, and the reviewer row shown
            // without a suggestion.
            ivAuditStatus.setImageResource(R.mipmap.icon_audit);
            btResubmit.setVisibility(View.GONE);
            btCancelAudit.setVisibility(View.VISIBLE);
            rlReviewer.setVisibility(View.VISIBLE);
            llSuggestion.setVisibility(View.GONE);
        }else if(object.getItm().getApproved() == -1){
            // Rejected (-1): resubmit is offered, the reviewer row hidden, and the suggestion
            // block shown, with a fixed text when the review text is empty.
            ivAuditStatus.setImageResource(R.mipmap.icon_audit_failed);
            btResubmit.setVisibility(View.VISIBLE);
            btCancelAudit.setVisibility(View.GONE);
            rlReviewer.setVisibility(View.GONE);
            llSuggestion.setVisibility(View.VISIBLE);
            String suggestion = object.getItm().getReviews();
            if(TextUtils.isEmpty(suggestion)){
                tvSuggestion.setText(getResources().getString(R.string.suggestions_on_revision_nothing));
            }else{
                tvSuggestion.setText(String.format(getString(R.string.suggestions_on_revision_s), suggestion));
            }
        }else if(object.getItm().getApproved() == 1){
            // Approved (1): same layout as pending except resubmit replaces withdraw. Any other
            // approval value leaves the layout's default icon and visibility untouched.
            ivAuditStatus.setImageResource(R.mipmap.icon_audit_success);
            btResubmit.setVisibility(View.VISIBLE);
            btCancelAudit.setVisibility(View.GONE);
            rlReviewer.setVisibility(View.VISIBLE);
            llSuggestion.setVisibility(View.GONE);
        }

        // Teacher name and avatar go to the reviewer views for a rejected item and to the tutor
        // views for every other value.
        if(object.getItm().getApproved() == -1){
            tvReviewerName.setText(object.getTeacher().getName());
            GlideUtils.loadTeacherAvatar(this, object.getTeacher().getAvatar(), ivReviewerAvatar);
        }else{
            tvTutorName.setText(object.getTeacher().getName());
            GlideUtils.loadTeacherAvatar(this, object.getTeacher().getAvatar(), ivTutorAvatar);
        }
    }

    @Override
    public void itemCancelSuccess(SubmitItemSuccessModel.Object object) {
        ToastUtils.showToast(this, getResources().getString(R.string.withdraw_success), R.mipmap.icon_toast_right);
        // Tags the result with the company-change type so the posted payload says which kind of
        // item was withdrawn.
        object.setItemTypeId(WorkConstants.WORK_COMPANY_CHANGE);
        EventBusUtils.post(new EventMessage<>(1002, object));
        AppActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // Any 1002 event closes this page, including one posted by another instance's withdraw.
        if(message.getCode() == 1002){
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public void requestFailure(int what, String error) {
        super.requestFailure(what, error);
        // Every failed request, detail or withdraw, swaps the page to the error state, and tapping
        // it retries the detail request.
        loadDataLayout.showError();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Map state is saved with the activity state so the map view can restore itself on
        // recreation.
        super.onSaveInstanceState(outState);
        if(mapView != null){
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onResume() {
        // Each lifecycle callback is forwarded to the map view, checked for null because unbinding
        // clears the field.
        super.onResume();
        if(mapView != null){
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mapView != null){
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁定位客户端，同时销毁本地定位服务。
        if(mGDLocationUtils != null && mGDLocationUtils.mLocationClient != null){
            mGDLocationUtils.mLocationClient.stopLocation();
            mGDLocationUtils.mLocationClient.onDestroy();
        }
        if(mapView != null){
            mapView.onDestroy();
        }
    }

    @Override
    public void onActivityResultForAppSetting() {

    }

    @AfterPermissionGranted(1004)
    public void requestCallPhonePermission(){
        // With request code 1004 on the annotation, this method runs again after the phone
        // permission is granted, so the second pass goes straight to the call.
        if (EasyPermissions.hasPermissions(mActivity, AppPermissionUtils.callPhonePermission)) {
            // No call is placed before a detail response has supplied a phone number.
            if(!TextUtils.isEmpty(mCompanyTutorPhone)){
                AppPermissionUtils.callPhone(mActivity, mCompanyTutorPhone);
            }
        }else{
            //没有权限去
            EasyPermissions.requestPermissions(this, "这个应用程序需要访问电话权限，这样就可以拨打电话了。", 1004, AppPermissionUtils.callPhonePermission);
        }
    }

    @AfterPermissionGranted(1005)
    public void requestSendSMSPermission(){
        // Same pattern as the call action, under request code 1005 and with the SMS permission.
        if (EasyPermissions.hasPermissions(mActivity, AppPermissionUtils.sendSMSPermission)) {
            if(!TextUtils.isEmpty(mCompanyTutorPhone)){
                AppPermissionUtils.sendSMS(mActivity, mCompanyTutorPhone);
            }
        }else{
            //没有权限去
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.access_to_album_to_send_msg), 1005, AppPermissionUtils.sendSMSPermission);
        }
    }

    @Override
    public void permissionDenied(int requestCode) {

    }

    @Override
    public void permissionGranted(int requestCode) {

    }

    @Override
    public void permissionPermanentRefused(int requestCode) {

    }
}
