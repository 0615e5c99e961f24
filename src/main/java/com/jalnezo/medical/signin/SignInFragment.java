/*
 * Shows a sign-in screen that checks location permission, loads the user's sign status and places
 * the user on a map before allowing a location-checked sign-in. requestLocationPermission is the
 * single entry point: with permission it calls mvpPresenter.getSignInfo and rebuilds the map and
 * location helper in initMapView, and without it EasyPermissions asks under request code 1003.
 * getSignInfoSuccess stores the result in mSignModel and passes it to updateUI, which sets
 * mCurrentState and mIsSameDevice, styles the button and hint, registers or clears the clock
 * listener, and starts or stops location. updateUI depends on mGDLocationUtils and
 * myLocationStyle, which initMapView creates. A tap on the sign-in button compares the current fix
 * with the target coordinate and radius, then either submits or opens an out-of-range page.
 */
package com.jalnezo.medical.signin;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpPermissionFragment;
import com.jalnezo.medical.signin.mvp.model.SignModel;
import com.jalnezo.medical.signin.mvp.presenter.SignInPresenter;
import com.jalnezo.medical.signin.mvp.view.SignInView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.UpdateTimeManager;
import com.jalnezo.medical.utils.location.GDLocationUtils;
import com.jalnezo.medical.widget.dialog.CustomDialog;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppPermissionUtils;
import com.youcheng.publiclibrary.utils.DateUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 描述：签到页面
 */
public class SignInFragment extends MvpPermissionFragment<SignInPresenter> implements SignInView,
        GDLocationUtils.GDLocationStatusCallback, UpdateTimeManager.UpdateTimeListener {

    private static final String TAG = "SignInFragment";

    /* 标题栏 */
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;

    /* 定位 */
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.rl_bottom_content)
    RelativeLayout rlBottomContent;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.bt_sign_in)
    Button btSignIn;

    /* 设备码错误 */
    public final int ERRORCODE_CHECKIN_NOTBIND = -2306;
    /**
     * Shown in requestFailure when the state code equals ERRORCODE_CHECKIN_NOTBIND; the English
     * text is used when isEnglishEvo() is true.
     */
    public final String ERRORINFO_CHECKIN_NOTBIND = "尚未绑定手机，请重新登录";
    public final String ERRORINFO_CHECKIN_NOTBIND_EN = "Mobile phone is not bound, please login again";

    /* 当前使用的设备码是否正确 */
    private boolean mIsSameDevice = true;

    /* 当前签到状态 */
    private int mCurrentState = 0;
    /**
     * Holds the last result from getSignInfoSuccess, and the sign-in tap reads the target
     * coordinate and allowed distance from it. It stays null until the first response, so a tap
     * before then shows the data-error toast.
     */
    private SignModel.Object mSignModel = null;

    /**
     * Taken from mapView only on the first initMapView and reused afterwards; updateUI draws the
     * check-in marker on it.
     */
    private AMap mAMap;
    /**
     * Rebuilt on every initMapView; updateUI uses it to hide the live location dot once the user
     * has signed in.
     */
    private MyLocationStyle myLocationStyle;

    // 定位
    private GDLocationUtils mGDLocationUtils;

    /**
     * 创建签到页面
     *
     * @return 签到页面
     */
    public static SignInFragment newInstance() {
        return new SignInFragment();
    }


    /**
     * One handler serves all bound views, dispatched by identity with equals. Tapping the load
     * layout retries the permission path, the title icon opens the FAQ route, and llContent
     * deliberately does nothing.
     */
    @OnClick({R.id.iv_title_bar_left,   // 常见问题
            R.id.bt_sign_in,            // 签到按钮
            R.id.tv_address,
            R.id.ll_content,
            R.id.load_data_layout})     // 申请定位权限
    public void onClick(View v) {
        if (v.equals(loadDataLayout)) {
            // 申请定位权限
            requestLocationPermission();
        } else if (v.equals(ivTitleBarLeft)) {
            pushActivity("/app/faq");
        } else if (v.equals(btSignIn)) {
            // mIsSameDevice starts true and updateUI replaces it with isComp_uuid(). Before the
            // first sign info arrives, a tap takes the location path; false sends it to the device
            // dialog instead.
            if (mIsSameDevice) {
                // 获取当前位置经纬度
                double longitude = mGDLocationUtils.getLongitude();
                double latitude = mGDLocationUtils.getLatitude();
                // 详细地址
                String locationAddress = mGDLocationUtils.getmAddress();
                // A zero longitude or latitude, or an empty address, counts as no usable fix, so
                // the toast shows and no request is made.
                if (mGDLocationUtils.getLongitude() == 0 ||
                        mGDLocationUtils.getLatitude() == 0 ||
                        TextUtils.isEmpty(mGDLocationUtils.getmAddress())) {
                    // 定位信息错误, 不能打卡
                    ToastUtils.showToast(mActivity, getResources().getString(R.string.locate_fail_sign_in_after_locate_success), R.mipmap.icon_toast_error);
                    return;
                }
                // 当SignModel不为空时
                if (mSignModel != null) {
                    // The target coordinate and radius arrive as strings and are parsed with
                    // Double.valueOf, so a non-numeric value would throw NumberFormatException
                    // here.
                    SignModel.Coordinate checkinBean = mSignModel.getCoordinate();
                    // The distance is computed once and reused both in the submit call and in the
                    // out-of-range bundle. addressIsRight gets the same two points plus the
                    // allowed radius: true submits with sign type 1, false opens the out-of-range
                    // page.
                    float distance = mvpPresenter.calculationDistance(Double.valueOf(checkinBean.getLng()), Double.valueOf(checkinBean.getLat()),
                            longitude, latitude);
                    if (mvpPresenter.addressIsRight(Double.valueOf(checkinBean.getLng()), Double.valueOf(checkinBean.getLat()),
                            mGDLocationUtils.getLongitude(), mGDLocationUtils.getLatitude(), Double.valueOf(mSignModel.getDistance()))) {
                        // 调用接口签到
                        mvpPresenter.submitSignIn(String.valueOf(longitude), String.valueOf(latitude), 1, String.valueOf(distance), locationAddress);
                    } else {
                        // 当距离太远无法签到时
                        Bundle bundle = new Bundle();
                        // The out-of-range page receives the current fix, the computed distance
                        // and the address as strings under these four keys.
                        bundle.putString("longitude", String.valueOf(longitude));
                        bundle.putString("latitude", String.valueOf(latitude));
                        bundle.putString("distance", String.valueOf(distance));
                        bundle.putString("address", locationAddress);
                        pushActivity("/app/address_is_not", bundle);
                    }
                } else {
                    // Reached when the tap comes before getSignInfoSuccess has stored any result.
                    ToastUtils.showToast(mActivity, "数据错误", R.mipmap.icon_toast_error);
                }
            } else {
                // 当使用的设备码不是当前设备时
                final CustomDialog customDialog = new CustomDialog(getContext());
                // The negative button, labelled confirm, only closes the dialog; the positive
                // button closes it and opens the phone-change route with a title extra.
                customDialog.setContent(getResources().getString(R.string.diffent_phone));
                customDialog.setContentGravity(Gravity.CENTER);
                customDialog.setNegativeTitle(getResources().getString(R.string.confirm));
                customDialog.setPositiveTitle(getResources().getString(R.string.to_submit));
                customDialog.setOnNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getResources().getString(R.string.phone_change));
                        pushActivity("/app/phone_change", bundle);
                    }
                });
                customDialog.show();
            }
        } else if (v.equals(llContent)) {
            // 内容区域点击不做处理
        }
    }

    /**
     * mapView.onCreate receives the saved state here, and onSaveInstanceState below writes map
     * state into that same bundle.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
        loadDataLayout.setBindView(llContent);
        mapView.onCreate(savedInstanceState);
    }

    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_faq);
        tvTitleBarTitle.setText(R.string.sign_in);
    }

    /**
     * 设置地图语言
     */
    private void setMapLanguage() {
        // Reads the language flag each time the map is initialised, so a language change takes
        // effect on the next initMapView.
        mAMap.setMapLanguage(AppSharedPreferencesUtils.isEnglishEvo() ?
                "en" : "zh_cn");
    }

    /**
     * Loading starts through the permission path, and every later refresh (retry, sign-in success,
     * events, return from settings) goes through the same method.
     */
    @Override
    public void initData() {
        super.initData();
        // 申请定位权限
        requestLocationPermission();
    }

    /**
     * 初始化地图界面
     */
    private void initMapView() {
        // Reused on later calls, so repeated refreshes keep the same map object while the style
        // and location helper are rebuilt.
        if (mAMap == null) {
            mAMap = mapView.getMap();
        }
        // 主要就是给高德地图插件切换英文包
        setMapLanguage();

        // 用于控制UI界面按钮等的点击事件
        UiSettings uiSettings = mAMap.getUiSettings();
        // 设置缩放按钮不显示
        uiSettings.setZoomControlsEnabled(false);
        // 禁止缩放手势
        uiSettings.setZoomGesturesEnabled(false);
        // 定位当前位置相关属性设置
        myLocationStyle = new MyLocationStyle();
        // An alpha of 0 makes the accuracy circle's border and fill invisible, which leaves only
        // the custom icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));  // 设置边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0)); // 设置填充
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_one));
        myLocationStyle.myLocationType(1);
        // 显示定位点
        myLocationStyle.showMyLocation(true);
        mAMap.setMyLocationEnabled(true);// 启用定位图层
        // The zoom is fixed at 18, and because zoom controls and gestures are disabled above, the
        // user cannot change it.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        mAMap.setMyLocationStyle(myLocationStyle);

        // 初始化定位并设置定位状态回调
        if (mGDLocationUtils != null && null != mGDLocationUtils.mLocationClient) {
            mGDLocationUtils.mLocationClient.stopLocation();
            mGDLocationUtils.mLocationClient.onDestroy();
        }
        mGDLocationUtils = new GDLocationUtils(mActivity);
        // Registers this fragment for the success and failure callbacks. Location itself is only
        // started later, by updateUI, depending on the sign status.
        mGDLocationUtils.setGDLocationStatusCallback(this);
    }

    @Override
    public void gdLocationSuccess() {
        // Fills the address line with the helper's current address. In the signed-in state,
        // updateUI overwrites the same view with the check-in address.
        String address = String.format(getString(R.string.current_location), mGDLocationUtils.getmAddress());
        tvAddress.setText(address);
    }

    @Override
    public void gdLocationFailed() {
        // Only clickability changes and the styling stays as it was. A later updateUI into the
        // not-signed state makes the button clickable again.
        btSignIn.setClickable(false);
    }

    // ------------------------------------------------ 权限申请(统一使用Fragment处理权限，不使用activity) ---------------------------------------------
    @AfterPermissionGranted(1003)
    public void requestLocationPermission() {
        // With permission held, sign info is requested and the map helper is rebuilt. Otherwise
        // EasyPermissions asks under code 1003, the same code named in the annotation that reruns
        // this method once the permission is granted.
        if (EasyPermissions.hasPermissions(mActivity, AppPermissionUtils.locationPermission)) {
            // A null presenter skips both steps without any message.
            if (mvpPresenter != null) {
                // 调用接口
                mvpPresenter.getSignInfo();
                // 初始地图界面
                initMapView();
            }
        } else {
            EasyPermissions.requestPermissions(this,
                    getResources().getString(R.string.please_open_localed_permission),
                    1003, AppPermissionUtils.locationPermission
            );
        }
    }

    //----------------------- 权限申请回调 ---------------------------------
    @Override
    public void permissionGranted(int requestCode) {
        // Code 1003 matches the request made in requestLocationPermission; other codes are
        // ignored. This runs the same two steps as the granted branch there.
        if (requestCode == 1003) {
            Log.e("=======", "11111111");
            // 调用接口
            mvpPresenter.getSignInfo();
            // 初始地图界面
            initMapView();
        }
    }

    @Override
    public void permissionDenied(int requestCode) {
        // A denial and a permanent refusal both end in the same no-permission view.
        if (requestCode == 1003) {
            Log.e("=======", "2222222222");
            // 提示用户打开定位权限
            noOpenLocationPermission();
        }
    }

    @Override
    public void permissionPermanentRefused(int requestCode) {
        if (requestCode == 1003) {
            // 提示用户手动打开
            noOpenLocationPermission();
        }
    }

    /**
     * 没有打开定位权限
     */
    private void noOpenLocationPermission() {
        // The no-permission view's settings action launches the app's detail settings with request
        // code 16061.
        loadDataLayout.showNoPermission(getResources().getString(R.string.please_open_premission_of_location_otherwise_cannot_sign_in));
        loadDataLayout.setAppSettingListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(AppPermissionUtils.getAppDetailSettingIntent(getContext()), 16061);
            }
        });
    }

    @Override
    public void onActivityResultForAppSetting() {
        // Checks again after returning from settings: a grant now loads the data and the map,
        // while a refusal asks again.
        requestLocationPermission();
    }
    // ------------------------------------------------ 权限申请(统一使用Fragment处理权限，不使用activity) ---------------------------------------------

    // ------------------------------------------回调------------------------------------------
    final int CHECK_IN_STATUS_NO_ARRANGE = 1;           // 无实习安排
    /**
     * These values are the cases of the switches in updateUI and updateTime.
     */
    final int CHECK_IN_STATUS_NOTCHECKIN = 2;           // 未签到
    final int CHECK_IN_STATUS_CHECKINED = 3;            // 已签到
    final int CHECK_IN_STATUS_LEAVING = 4;              // 请假
    final int CHECK_IN_STATUS_NOT_NEED_CHECKIN = 5;     // 非实习日
    final int CHECK_IN_STATUS_ARRANGE_END = 6;          // 实习结束或者不在实习中
    /**
     * This status is separate from the isComp_uuid flag, and updateUI records each of them on its
     * own.
     */
    final int CHECK_IN_STATUS_PHONE_CHANGE = 7;         // 设备码不一致

    @Override
    public void getSignInfoSuccess(SignModel signModel) {
        // The result is stored before updateUI runs, so a sign-in tap uses the same data the
        // screen shows.
        loadDataLayout.showSuccess();
        mSignModel = signModel.getResult();
        updateUI(signModel.getResult());
    }

    /**
     * Success does not change the screen directly. It reruns the permission path, which fetches
     * the sign info again and rebuilds the location helper, and the new status then redraws the
     * page.
     */
    @Override
    public void signInSuccess() {
        // 签到成功之后更新页面UI(重新调用签到接口)
        requestLocationPermission();
    }

    @Override
    public void signInFailure() {
        // Only a toast is shown, so the button, hint and location state stay as updateUI last left
        // them.
        ToastUtils.showToast(mActivity, getResources().getString(R.string.sign_in_fail_retry_later), R.mipmap.icon_toast_error);
    }

    @Override
    public void requestFailure(int stateCode, String errorMsg) {
        super.requestFailure(stateCode, errorMsg);
        // Any failure shows the error layout, and tapping it goes back through onClick to
        // requestLocationPermission. Only the device-not-bound code adds a toast.
        loadDataLayout.showError();
        // 判断当前是否为设备码错误
        if (stateCode == ERRORCODE_CHECKIN_NOTBIND) {
            ToastUtils.showToast(mActivity,
                    AppSharedPreferencesUtils.isEnglishEvo() ? ERRORINFO_CHECKIN_NOTBIND_EN : ERRORINFO_CHECKIN_NOTBIND,
                    R.mipmap.icon_toast_error);
        }
    }

    /**
     * 更新页面UI
     *
     * @param object vo
     */
    private void updateUI(SignModel.Object object) {
        // updateTime later switches on mCurrentState to choose the button text, and mIsSameDevice
        // decides which path a sign-in tap takes.
        mCurrentState = object.getStat();
        mIsSameDevice = object.isComp_uuid();
        // A status outside 1 to 7 matches no case, so only the two fields above change and the
        // views keep their previous look.
        switch (object.getStat()) {
            // 无实习安排
            case CHECK_IN_STATUS_NO_ARRANGE:
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText(getResources().getString(R.string.no_internship_rotation_set));
                tvHint.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_44));
                btSignIn.setClickable(false);
                btSignIn.setBackgroundResource(R.mipmap.sign_in_gray_round_bg);
                rlBottomContent.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.gray_F8));
                // 开始更新时间
                UpdateTimeManager.getInstance().setListener(this);
                // 启用定位
                mGDLocationUtils.startLocation();
                break;
            // 暂未打卡
            case CHECK_IN_STATUS_NOTCHECKIN:
                // 更新页面UI
                btSignIn.setClickable(true);
                // Only this state makes the button clickable; every other state, and
                // gdLocationFailed, set it to false.
                btSignIn.setBackgroundResource(R.mipmap.sign_in_blue_round_bg);
                rlBottomContent.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.blue_F6));
                // 开始更新时间
                UpdateTimeManager.getInstance().setListener(this);
                tvHint.setVisibility(View.VISIBLE);
                // The hospital name is taken in English or Chinese according to the same
                // isEnglishEvo flag used for the map language.
                tvHint.setText(String.format(mActivity.getString(R.string.current_internship_arrangement_s),
                        AppSharedPreferencesUtils.isEnglishEvo() ? object.getHospital_ename() : object.getHospital_name()));
                tvHint.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_5A));
                // 启用定位
                mGDLocationUtils.startLocation();
                break;
            // 打卡后【需要绘制地图上的标志】
            case CHECK_IN_STATUS_CHECKINED:
                // 不需要再更新时间
                UpdateTimeManager.getInstance().setListener(null);
                // 更新页面
                btSignIn.setClickable(false);
                // The button shows the check-in time as HH:mm and the date line shows the check-in
                // date. The clock listener was cleared just above, so updateTime does not
                // overwrite them here.
                btSignIn.setText(String.format(getString(R.string.signed_in_s), DateUtils.stampToStrDate(object.getCheckin().getTime(), "HH:mm")));
                tvDate.setText(DateUtils.stampToStrDate(object.getCheckin().getTime(), "yyyy年MM月dd日"));
                tvHint.setVisibility(View.VISIBLE);
                // 更新打卡地点
                tvAddress.setText(String.format(getString(R.string.sign_in_location), object.getCheckin().getAddr()));
                // 地图上绘制打卡标志
                mGDLocationUtils.drawMarkers(mAMap, Double.valueOf(object.getCheckin().getLat()), Double.valueOf(object.getCheckin().getLng()));
                // Hides the live location dot, so only the check-in marker stands for the user's
                // position.
                if (myLocationStyle.isMyLocationShowing()) {
                    myLocationStyle.showMyLocation(false);
                }

                // 根据打卡状态设置样式
                if (object.getCheckin().getStat() == 1) {
                    btSignIn.setBackgroundResource(R.mipmap.sign_in_green_round_bg);
                    tvHint.setText(String.format(mActivity.getString(R.string.current_internship_arrangement_s),
                            AppSharedPreferencesUtils.isEnglishEvo() ? object.getHospital_ename() : object.getHospital_name()));
                    tvHint.setTextColor(ContextCompat.getColor(mActivity, R.color.green_28));
                    rlBottomContent.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.green_F7));
                } else if (object.getCheckin().getStat() == 2) {
                    btSignIn.setBackgroundResource(R.mipmap.sign_in_yellow_round_bg);
                    tvHint.setText(String.format(mActivity.getString(R.string.current_internship_arrangement_s),
                            AppSharedPreferencesUtils.isEnglishEvo() ? object.getHospital_ename() : object.getHospital_name()));
                    tvHint.setTextColor(ContextCompat.getColor(mActivity, R.color.orange_FF));
                    rlBottomContent.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.orange_FFF));
                }
                // 停止定位
                mGDLocationUtils.mLocationClient.stopLocation();
                break;
            // 已请假
            case CHECK_IN_STATUS_LEAVING:
                // 更新页面UI
                tvHint.setVisibility(View.VISIBLE);
                // Both leave dates are formatted as yyyy-MM-dd and placed into the two-slot
                // year_month_s string, which in turn fills leave_time_s.
                String startTime = DateUtils.stampToStrDate(object.getStart_time(), "yyyy-MM-dd");
                String endTime = DateUtils.stampToStrDate(object.getEnd_time(), "yyyy-MM-dd");
                String time = String.format(mActivity.getString(R.string.year_month_s), startTime, endTime);
                String leaveTime = String.format(mActivity.getString(R.string.leave_time_s), time);
                tvHint.setText(leaveTime);
                tvHint.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_44));
                btSignIn.setClickable(false);
                btSignIn.setBackgroundResource(R.mipmap.sign_in_gray_round_bg);
                rlBottomContent.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.gray_F8));
                // 开始更新时间
                UpdateTimeManager.getInstance().setListener(this);
                // 启用定位
                mGDLocationUtils.startLocation();
                break;
            // 非实习日期
            case CHECK_IN_STATUS_NOT_NEED_CHECKIN:
                // 更新页面UI
                btSignIn.setClickable(false);
                btSignIn.setBackgroundResource(R.mipmap.sign_in_gray_round_bg);
                rlBottomContent.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.gray_F8));
                // 开始更新时间
                UpdateTimeManager.getInstance().setListener(this);
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText(getResources().getString(R.string.offday_not_need_sign_in));
                tvHint.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_44));
                // 启用定位
                mGDLocationUtils.startLocation();
                break;
            // 实习已结束
            case CHECK_IN_STATUS_ARRANGE_END:
                // 更新页面UI
                btSignIn.setClickable(false);
                btSignIn.setBackgroundResource(R.mipmap.sign_in_gray_round_bg);
                rlBottomContent.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.gray_F8));
                // 开始更新时间
                UpdateTimeManager.getInstance().setListener(this);
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText(getResources().getString(R.string.not_in_rotation_current));
                tvHint.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_44));
                // 启用定位
                mGDLocationUtils.startLocation();
                break;
            // 审核中，不能签到
            case CHECK_IN_STATUS_PHONE_CHANGE:
                // 更新页面UI
                btSignIn.setClickable(false);
                btSignIn.setBackgroundResource(R.mipmap.sign_in_gray_round_bg);
                rlBottomContent.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.gray_F8));
                // 开始更新时间
                UpdateTimeManager.getInstance().setListener(this);
                tvHint.setVisibility(View.VISIBLE);
                // Status 7 shows the in-audit hint in place of an arrangement and keeps the button
                // disabled.
                tvHint.setText(getResources().getString(R.string.in_audit));
                tvHint.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_44));
                // 启用定位
                mGDLocationUtils.startLocation();
                break;
        }
    }

    @Override
    public void updateTime(String date, String time, String day) {
        // The null checks make a callback that arrives without bound views do nothing. An empty
        // date leaves the date line unchanged.
        if (!TextUtils.isEmpty(date) && tvDate != null) {
            tvDate.setText(date);
        }
        if (btSignIn != null) {
            String format = "";
            // mCurrentState chooses the template for the time string: not-signed uses
            // not_sign_in_s, leave uses have_ask_for_leave, and every other value, including the
            // initial 0, uses sign_in_s.
            switch (mCurrentState) {
                // 无实习安排、实习已结束
                case CHECK_IN_STATUS_NO_ARRANGE:
                case CHECK_IN_STATUS_ARRANGE_END:
                    format = String.format(getString(R.string.sign_in_s), time);
                    break;
                // 未签到
                case CHECK_IN_STATUS_NOTCHECKIN:
                    format = String.format(getString(R.string.not_sign_in_s), time);
                    break;
                // 已请假
                case CHECK_IN_STATUS_LEAVING:
                    format = String.format(getString(R.string.have_ask_for_leave), time);
                    break;
                default:
                    format = String.format(getString(R.string.sign_in_s), time);
            }
            btSignIn.setText(format);
        }
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // 收到相关事件后重新获取签到信息
        switch (eventMessage.getCode()) {
            // Each of these event codes triggers the same full reload through the permission path;
            // any other code only reaches the superclass handler.
            case 1004:
            case 1005:
            case 10014:
            case 10015:
            case 10016:
            case 10017:
            case 10018:
                requestLocationPermission();
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the host's lifecycle forwarded to it; the null check covers calls made
        // while views are not bound.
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
        // Clears the singleton clock listener so it no longer refers to this fragment, then stops
        // and destroys the location client, and destroys the map last.
        UpdateTimeManager.getInstance().setListener(null);
        if (mGDLocationUtils != null && null != mGDLocationUtils.mLocationClient) {
            mGDLocationUtils.mLocationClient.stopLocation();
            mGDLocationUtils.mLocationClient.onDestroy();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
    // ------------------------------------------回调------------------------------------------

    @Override
    public int getContentViewId() {
        return R.layout.fragment_sign_in;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true registers this fragment for events, and that registration is what
        // delivers onReceiveEvent above.
        return true;
    }
}
