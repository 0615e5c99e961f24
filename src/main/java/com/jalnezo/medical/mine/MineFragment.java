/*
 * Shows the logged-in student's profile page, built from the student cached in LoginAccountInfo.
 * initData reads that cached student and fills the basic, company and contact sections. A
 * pull-to-refresh asks the presenter for the account; getAccountSuccess saves the fresh student
 * and runs initData again. The avatar flow runs in this order: click, permission check, chooser
 * dialog, ImageSelectActivity with request code 100, onActivityResult, then presenter compression;
 * uploadAvatarSuccess stores the returned URL. Contact rows call back with a contact, whose phone
 * is kept in mPhoneNumber until the SMS or call permission check lets it be used.
 */
package com.jalnezo.medical.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnezo.medical.R;
import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.base.MvpPermissionFragment;
import com.jalnezo.medical.common.mvp.model.UserModel;
import com.jalnezo.medical.mine.adapter.MineContactAdapter;
import com.jalnezo.medical.mine.mvp.model.MineContactModel;
import com.jalnezo.medical.mine.mvp.presenter.MinePresenter;
import com.jalnezo.medical.mine.mvp.view.MineView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.GlideUtils;
import com.jalnezo.medical.utils.avatar.EditAvatarDialog;
import com.jalnezo.medical.utils.avatar.ImageSelectActivity;
import com.jalnezo.medical.utils.data.PayUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youcheng.publiclibrary.utils.AppPermissionUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 个人中心页
 */

public class MineFragment extends MvpPermissionFragment<MinePresenter>
        implements MineView, MineContactAdapter.Callback, OnRefreshListener {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_internship_statistics)
    TextView tvInternshipStatistics;
    @BindView(R.id.tv_phone_change)
    TextView tvPhoneChange;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_university_name)
    TextView tvUniversityName;
    @BindView(R.id.tv_college_name)
    TextView tvCollegeName;
    @BindView(R.id.tv_specialty)
    TextView tvSpecialty;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_home_address)
    TextView tvHomeAddress;
    @BindView(R.id.ll_company_info)
    LinearLayout llCompanyInfo;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    /**
     * Written by sendShortMessage and callPhone just before a permission request, and read when
     * that request succeeds. It must keep its value across the permission dialog, because
     * EasyPermissions may re-invoke the request method later. An empty value makes both request
     * methods do nothing once permission is held.
     */
    private String mPhoneNumber = "";

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        initTitleView();
        // Without this listener a pull-down would show the spinner but never reach onRefresh, so
        // no account request would be made.
        refreshLayout.setOnRefreshListener(this);
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.mine);
    }

    @Override
    public void initData() {
        super.initData();
        // The update methods dereference the student and its department, specialty, class and
        // university without null checks, so the cache must hold a complete student before this
        // runs.
        UserModel.Student student = LoginAccountInfo.getInstance().load();
        updateBasicInformationUI(student);
        updateCompanyInformationUI(student);
        // Runs on every initData, including after each refresh, so a new layout manager and
        // adapter replace the old ones each time.
        updateContactDataAndView(student);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.tv_title_bar_right, R.id.iv_user_avatar,
            R.id.tv_phone_change, R.id.tv_internship_statistics})
    public void onClick(View view) {
        // Dispatch compares the clicked view with the bound fields, so each view listed in
        // @OnClick needs a matching branch here or its click is ignored.
        if (view.equals(ivTitleBarLeft)) {
            // 常见疑问
            pushActivity("/app/faq");
        } else if (view.equals(tvTitleBarRight)) {
            // 设置
            pushActivity("/app/setting");
        } else if (view.equals(ivUserAvatar)) {
            // The avatar click never opens the chooser directly; it goes through the permission
            // check first.
            requestPicturePermission();
        } else if (view.equals(tvPhoneChange)){
            Bundle bundle = new Bundle();
            bundle.putString("title", tvPhoneChange.getText().toString());
            // Both routes carry the label text as "title". A positive id, for example 5, is added
            // as "item_id" and opens the detail route; 0 or a negative id opens
            // "/app/phone_change" without an id.
            int itemId = LoginAccountInfo.getInstance().load().getItm_id();
            if (itemId > 0){
                bundle.putInt("item_id",itemId);
                pushActivity("/app/phone_change_detail",bundle);
            } else {
                pushActivity("/app/phone_change",bundle);
            }
        } else if (view.equals(tvInternshipStatistics)){

            pushActivity("/app/internship_statistics");

        }
    }

    private void updateBasicInformationUI(UserModel.Student student) {
        GlideUtils.loadStudentAvatar(mActivity, student.getAvatar(), ivUserAvatar);
        tvUserName.setText(student.getName());
        // 院系
        String collegeName = student.getDepartment().getName();
        // The English name is used only when isEnglishEvo is true and ename is non-null and
        // non-empty; otherwise the Chinese name stays. Specialty and class below follow the same
        // rule.
        if (AppSharedPreferencesUtils.isEnglishEvo() && student.getDepartment().getEname()!= null
                && !student.getDepartment().getEname().isEmpty()) {
            collegeName = student.getDepartment().getEname();
        }
        tvCollegeName.setText(collegeName);
        // 专业
        String specialty = student.getSpecialty().getName();
        if (AppSharedPreferencesUtils.isEnglishEvo() && student.getSpecialty().getEname() != null
                && !student.getSpecialty().getEname().isEmpty()) {
            specialty = student.getSpecialty().getEname();
        }
        tvSpecialty.setText(specialty);
        // 班级
        String clss = student.getClss().getName();
        if (AppSharedPreferencesUtils.isEnglishEvo() && student.getClss().getEname() != null
                && !student.getClss().getEname().isEmpty()) {
            clss = student.getClss().getEname();
        }
        tvGrade.setText(clss);
        // 通讯地址
        tvHomeAddress.setText(student.getHome_addr());
        // 学校 级别
        String schoolName = student.getUniversity().getName() + " | " + student.getGrade() + "级";
        // Unlike the fields above, this branch does not check ename for null or empty. "Grade" is
        // appended with no space, so grade 2018 gives "Y | 2018Grade".
        if (AppSharedPreferencesUtils.isEnglishEvo()) {
            schoolName = student.getUniversity().getEname() + " | "
                    + student.getGrade() + "Grade";
        }
        tvUniversityName.setText(schoolName);
    }

    private void updateCompanyInformationUI(UserModel.Student student) {
        // A null company or an empty company name hides the whole section. Work, salary and
        // address are left unchanged in that case, and "暂无" is written into the hidden name view.
        if (student.getCompany() == null || TextUtils.isEmpty(student.getCompany().getName())) {
            llCompanyInfo.setVisibility(View.GONE);
            tvCompanyName.setText("暂无");
            return;
        }
        llCompanyInfo.setVisibility(View.VISIBLE);
        tvCompanyName.setText(student.getCompany().getName());
        tvWork.setText(student.getTitle());
        // The student's payment value is a key that PayUtils turns into display text.
        tvSalary.setText(PayUtils.getInstance().getPayById(student.getPayment()));
        tvCompanyAddress.setText(student.getCompany().getAddr());
    }

    private void updateContactDataAndView(UserModel.Student student) {
        llContact.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContact.setLayoutManager(linearLayoutManager);
        // The presenter turns the student into contact rows. Passing this fragment as the Callback
        // routes row actions to sendShortMessage and callPhone.
        List<MineContactModel> contactData = mvpPresenter.buildContactData(student);
        MineContactAdapter mineContactAdapter = new MineContactAdapter(mActivity, contactData, this);
        rvContact.setAdapter(mineContactAdapter);
    }

    private void chooseHeadPortrait() {
        // The camera and album buttons differ only in image_select_type. Both ask for cropping and
        // use request code 100, which is the code onActivityResult checks.
        final EditAvatarDialog myDialog = new EditAvatarDialog(getActivity());
        myDialog.setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.cancel();
                Intent intent = new Intent(getActivity(), ImageSelectActivity.class);
                intent.putExtra("iscrop", true); // 裁切
                intent.putExtra("image_select_type", ImageSelectActivity.TYPE_CAMERA);
                startActivityForResult(intent, 100);
            }
        });
        myDialog.setNeutralButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.cancel();
                Intent intent = new Intent(getActivity(), ImageSelectActivity.class);
                intent.putExtra("iscrop", true); // 裁切
                intent.putExtra("image_select_type", ImageSelectActivity.TYPE_ALBUM);
                startActivityForResult(intent, 100);
            }
        });
        myDialog.setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.cancel();
            }
        });
    }

    /**
     * 获取拍照或者访问权限，并选择头像
     */
    @AfterPermissionGranted(1002)
    public void requestPicturePermission() {
        // If camera and storage permissions are missing, EasyPermissions asks for them with code
        // 1002. After a grant, the @AfterPermissionGranted(1002) annotation calls this method
        // again, and that second pass opens the dialog.
        if (EasyPermissions.hasPermissions(mActivity, AppPermissionUtils.cameraAndWriteExternalStoragePermission)) {
            // 显示选择头像
            chooseHeadPortrait();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.access_to_album_to_add_portrait), 1002,
                    AppPermissionUtils.cameraAndWriteExternalStoragePermission);
        }
    }

    /**
     * 获取打电话权限并拨打电话
     */
    @AfterPermissionGranted(1004)
    public void requestCallPhonePermission() {
        if (EasyPermissions.hasPermissions(mActivity, AppPermissionUtils.callPhonePermission)) {
            // The number is checked only after the permission check, so an empty number can still
            // trigger a permission request that ends in no call.
            if (TextUtils.isEmpty(mPhoneNumber))
                return;
            AppPermissionUtils.callPhone(mActivity, mPhoneNumber);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "这个应用程序需要访问电话权限，这样就可以拨打电话了。", 1004,
                    AppPermissionUtils.callPhonePermission);
        }
    }

    // 获取发送短信权限并取得许可后打开短信发送界面
    @AfterPermissionGranted(1005)
    public void requestSendSMSPermission() {
        if (EasyPermissions.hasPermissions(mActivity, AppPermissionUtils.sendSMSPermission)) {
            if (TextUtils.isEmpty(mPhoneNumber))
                return;
            AppPermissionUtils.sendSMS(mActivity, mPhoneNumber);
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.access_to_album_to_send_msg), 1005,
                    AppPermissionUtils.sendSMSPermission);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with RESULT_OK is handled. The "imgPath" extra returned by
        // ImageSelectActivity goes to the presenter for compression.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK){
            String path = data.getStringExtra("imgPath");
            mvpPresenter.photoCompression(mActivity,path);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityResultForAppSetting() {
        // Returning from the app settings screen retries only the picture permission; the call and
        // SMS permissions are not retried here.
        this.requestPicturePermission();
    }

    @Override
    public void permissionDenied(int requestCode) {

    }

    @Override
    public void permissionGranted(int requestCode) {
        switch (requestCode) {
            default:
                return;
        }
    }

    @Override
    public void permissionPermanentRefused(int requestCode) {

    }

    @Override
    public void uploadAvatarSuccess(String url) {
        // The new image is shown at once. The URL is then written into the cached student so the
        // next initData loads the same avatar.
        GlideUtils.loadStudentAvatar(mActivity,url,ivUserAvatar);
        UserModel.Student student = LoginAccountInfo.getInstance().load();
        student.setAvatar(url);
        LoginAccountInfo.getInstance().save(student);
        try {
            // The chat identity is "student" plus the id, so id 42 gives "student42". The values
            // are reloaded from the cache just saved. A NullPointerException here is only printed,
            // so the avatar and the cache update above still stand.
            RongIM.getInstance().setCurrentUserInfo(new UserInfo("student" + LoginAccountInfo.getInstance().load().getId(),
                    LoginAccountInfo.getInstance().load().getName(),
                    Uri.parse(LoginAccountInfo.getInstance().load().getAvatar())));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadAvatarFailure() {

    }

    @Override
    public void getAccountSuccess(UserModel userModel) {
        // The fresh student must be saved before initData, because initData redraws only from the
        // cache.
        refreshLayout.finishRefresh();
        LoginAccountInfo.getInstance().save(userModel.getResult().getStudent());
        initData();
    }

    @Override
    public void requestFailure(int flag, String errorMessage) {
        super.requestFailure(flag, errorMessage);
        // Stops the spinner on failure as well, so a failed refresh does not leave it running.
        refreshLayout.finishRefresh();
    }

    @Override
    public void sendShortMessage(MineContactModel minContact) {
        // Stores the number first, because the permission method may run again later and read only
        // the field.
        mPhoneNumber = minContact.getPhone();
        requestSendSMSPermission();
    }

    @Override
    public void callPhone(MineContactModel minContact) {
        mPhoneNumber = minContact.getPhone();
        requestCallPhonePermission();
    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The answer comes back through getAccountSuccess or requestFailure, and both of them stop
        // the refresh spinner.
        mvpPresenter.getAccountInfo();
    }

}
