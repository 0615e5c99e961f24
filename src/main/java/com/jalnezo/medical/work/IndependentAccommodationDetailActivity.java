/*
 * Shows the detail of one independent-accommodation submission. initData reads the item id and
 * title from a nested "bundle" extra, sets the title bar and calls sendRequest, which asks the
 * presenter for the detail. getItemDetailSuccess then fills in the student, date, address, type,
 * photos, map marker and audit section, and the approval value decides which buttons and reviewer
 * rows are visible. Cancelling the audit goes through the presenter, and itemCancelSuccess posts
 * an event with code 1002 before closing the screen. The embedded MapView gets its lifecycle calls
 * from the matching activity callbacks.
 */
package com.jalnezo.medical.work;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.utils.GlideUtils;
import com.jalnezo.medical.utils.RequestCode;
import com.jalnezo.medical.utils.WorkConstants;
import com.jalnezo.medical.utils.data.AccommodationTypeUtils;
import com.jalnezo.medical.utils.location.GDLocationUtils;
import com.jalnezo.medical.work.adapter.SubmitPhotosDetailAdapter;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.model.WorkItemModel;
import com.jalnezo.medical.work.mvp.presenter.IndependentAccommodationDetailPresenter;
import com.jalnezo.medical.work.mvp.view.IndependentAccommodationDetailView;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.DateUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.RecycleViewDivider;

import java.util.ArrayList;

/**
 * Independent Accommodation Detail Activity
 */
@Route(path = "/app/independent_accommodation_detail")
public class IndependentAccommodationDetailActivity extends MvpActivity<IndependentAccommodationDetailPresenter> implements IndependentAccommodationDetailView, BaseRecyclerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_audit_status)
    ImageView ivAuditStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_accommodation_type)
    TextView tvAccommodationType;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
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
     * Draws the submission marker in getItemDetailSuccess; its location client, if one exists, is
     * stopped and destroyed in onDestroy.
     */
    private GDLocationUtils mGDLocationUtils;
    /**
     * Map object fetched once in initMapView and kept for the zoom and UI settings.
     */
    private AMap aMap;
    /**
     * Stays 0 when the intent carries no nested bundle, in which case both the detail request and
     * the cancel request are sent for item 0.
     */
    private int mItemId = 0;
    private String mTitle = "";
    private SubmitPhotosDetailAdapter mSubmitPhotosDetailAdapter;
    /**
     * Photo URLs in the same order as the adapter's file list, so a tapped adapter position
     * indexes the matching preview URL.
     */
    private ArrayList<String> mPictureUrlList;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Links the scroll content to the load layout before sendRequest starts switching it
        // between loading, success and error.
        loadDataLayout.setBindView(svContent);
        // The map view must receive onCreate with the saved state before initMapView calls getMap
        // on it.
        mapView.onCreate(savedInstanceState);
        initRecyclerView();
        initMapView();
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            // The extras are nested one level down under the key "bundle", so a caller that puts
            // item_id and title directly in the extras leaves the defaults in place.
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mItemId = bundle.getInt("item_id");
                // Bundle.getString returns null when the key is absent, so the title bar would
                // then show no text.
                mTitle = bundle.getString("title");
            }
        }
        initTitleView();
        sendRequest();
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    private void initRecyclerView() {
        // Photo thumbnails are laid out four per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 10, ContextCompat.getColor(this, R.color.white)));
    }

    /**
     * 地图初始化
     */
    private void initMapView() {
        mGDLocationUtils = new GDLocationUtils(mActivity);
        //获取地图对象
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        //设置缩放控件和缩放手势的启用状态
        UiSettings uiSettings = aMap.getUiSettings();
        //缩放控件
        uiSettings.setZoomControlsEnabled(false);
        //缩放手势
        uiSettings.setZoomGesturesEnabled(false);
        aMap.setMyLocationEnabled(false);// 关闭定位图层
        // Zoom level 18 is applied once here; the marker drawn later at the item's latitude and
        // longitude appears at this scale.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18f));
    }

    @OnClick({R.id.iv_title_bar_left, R.id.bt_resubmit, R.id.bt_cancel_audit, R.id.load_data_layout})
    public void onClick(View view) {
        // All four bound views share this handler, which tells them apart by comparing the clicked
        // view with each field.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(btResubmit)) {
            Bundle bundle = new Bundle();
            bundle.putString("title", mTitle);
            // Opens the submission form with only the title passed on, not the item id.
            pushActivity("/app/independent_accommodation", bundle);
        } else if (view.equals(btCancelAudit)) {
            mvpPresenter.itemCancel(mItemId);
        } else if (view.equals(loadDataLayout)) {
            // Tapping the load layout, for example after showError, retries the detail request.
            sendRequest();
        }
    }

    private void sendRequest() {
        // The loading state is shown before the request so the layout always has a state until
        // success or failure replaces it.
        loadDataLayout.showLoading();
        mvpPresenter.getItemDetail(mItemId);
    }

    @Override
    public void getItemDetailSuccess(WorkItemModel.Object data) {
        loadDataLayout.showSuccess();
        GlideUtils.loadStudentAvatar(this,data.getStudent().getStudent_avatar(), ivUserAvatar);
        tvUserName.setText(data.getStudent().getStudent_name());
        // Converts the creation timestamp to a year-month-day hour:minute string.
        tvDate.setText(DateUtils.stampToStrDate(data.getItm().getCreatetime(), "yyyy年MM月dd日 HH:mm"));
        // Location and address are joined with no separator between them.
        String addressText = data.getSelflodging().getLocation() + data.getSelflodging().getAddr();
        tvLocation.setText(addressText);
        // The numeric type id is turned into its display name through the shared type lookup.
        tvAccommodationType.setText(AccommodationTypeUtils.getInstance().getAccommodationTypeNameById(data.getSelflodging().getType()));
        //绘制marker
        mGDLocationUtils.drawMarkers(mapView.getMap(), data.getSelflodging().getLat(), data.getSelflodging().getLng());
        // Approval 0 shows the cancel button and the tutor row, -1 shows resubmit and the revision
        // suggestion, and 1 shows resubmit and the tutor row. Any other value changes none of
        // these views.
        if (data.getItm().getApproved() == 0) {
            ivAuditStatus.setImageResource(R.mipmap.icon_audit);
            btResubmit.setVisibility(View.GONE);
            btCancelAudit.setVisibility(View.VISIBLE);
            rlReviewer.setVisibility(View.VISIBLE);
            llSuggestion.setVisibility(View.GONE);
        } else if (data.getItm().getApproved() == -1) {
            ivAuditStatus.setImageResource(R.mipmap.icon_audit_failed);
            btResubmit.setVisibility(View.VISIBLE);
            btCancelAudit.setVisibility(View.GONE);
            rlReviewer.setVisibility(View.GONE);
            llSuggestion.setVisibility(View.VISIBLE);
            String reviews = data.getItm().getReviews();
            // With no review text, a fixed "nothing" string is shown; otherwise the text is
            // formatted into the suggestion template.
            if (TextUtils.isEmpty(reviews)) {
                tvSuggestion.setText(getResources().getString(R.string.suggestions_on_revision_nothing));
            } else {
                tvSuggestion.setText(String.format(getString(R.string.suggestions_on_revision_s), reviews));
            }
        } else if (data.getItm().getApproved() == 1) {
            ivAuditStatus.setImageResource(R.mipmap.icon_audit_success);
            btResubmit.setVisibility(View.VISIBLE);
            btCancelAudit.setVisibility(View.GONE);
            rlReviewer.setVisibility(View.VISIBLE);
            llSuggestion.setVisibility(View.GONE);
        }
        // On rejection the teacher's name and avatar go into the reviewer row inside the
        // suggestion section; in every other case they go into the tutor row.
        if (data.getItm().getApproved() == -1) {
            tvReviewerName.setText(data.getTeacher().getName());
            GlideUtils.loadTeacherAvatar(this,data.getTeacher().getAvatar(), ivReviewerAvatar);
        } else {
            tvTutorName.setText(data.getTeacher().getName());
            GlideUtils.loadTeacherAvatar(this,data.getTeacher().getAvatar(), ivTutorAvatar);
        }
        // A new adapter is built for every successful response, so a retry replaces the previous
        // photo list instead of adding to it.
        mSubmitPhotosDetailAdapter = new SubmitPhotosDetailAdapter(this, data.getItmfile());
        recyclerView.setAdapter(mSubmitPhotosDetailAdapter);
        mSubmitPhotosDetailAdapter.setOnRecyclerViewItemClickListener(this);
        // The URL list is created on the first response and cleared on later ones, so it always
        // mirrors the latest file list.
        if (null == mPictureUrlList) {
            mPictureUrlList = new ArrayList<>();
        } else {
            mPictureUrlList.clear();
        }
        for (WorkItemModel.ItemFile itemFile : data.getItmfile()) {
            mPictureUrlList.add(itemFile.getUrl());
        }
    }

    @Override
    public void requestFailure(int code, String error) {
        // After the base class handles the failure, the error state is shown; tapping it triggers
        // a retry through onClick.
        super.requestFailure(code, error);
        loadDataLayout.showError();
    }

    @Override
    public void itemCancelSuccess(SubmitItemSuccessModel.Object data) {
        ToastUtils.showToast(this, getResources().getString(R.string.withdraw_success), R.mipmap.icon_toast_right);
        // Tags the result with the independent-accommodation work type before broadcasting it, so
        // subscribers can tell which item kind was withdrawn.
        data.setItemTypeId(WorkConstants.WORK_INDEPENDENT_ACCOMMODATION);
        // Any registered screen that handles code 1002 in onReceiveEvent, including instances of
        // this one, closes on this event.
        EventBusUtils.post(new EventMessage<>(1002, data));
        AppActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void onItemClick(int position) {
        PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
        // The preview opens at the tapped position over the full URL list built in
        // getItemDetailSuccess.
        intent.setCurrentItem(position);
        intent.setPhotoPaths(mPictureUrlList);
        startActivityForResult(intent, RequestCode.REQUEST_CODE_PREVIEW);
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true subscribes this screen to the event bus, which is what lets
        // onReceiveEvent close it on code 1002.
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // Only code 1002 closes the screen; other codes are left to the base class.
        if (eventMessage.getCode() == 1002) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            // The map view keeps its own state in the same bundle it later receives in onCreate.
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
        // The location client is created only if the helper needed one, so both references are
        // checked before it is stopped.
        if (mGDLocationUtils != null && mGDLocationUtils.mLocationClient != null) {
            mGDLocationUtils.mLocationClient.stopLocation();
            mGDLocationUtils.mLocationClient.onDestroy();
        }
        //在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
        if (mapView != null) {
            // The map is destroyed after the base class finishes, which releases its resources
            // when the screen goes away.
            mapView.onDestroy();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_independent_accommodation_detail;
    }
}
