/*
 * Runs the settings screen. initView shows the current cache size and version name, and each row's
 * click either opens another screen by route path, shows a confirmation dialog, or asks the
 * presenter for an update check. Logout and cache clearing both use a CustomDialog: the confirm
 * button does the work and the cancel button only dismisses it. The update check returns through
 * checkAppUpdateSuccess, which either reports that the app is current or hands the model to
 * AppUpdateManager. onDestroy cancels the version checker's missions for this activity.
 */
package com.jalnezo.medical.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.jalnezo.medical.R;
import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.common.mvp.model.SystemVersionModel;
import com.jalnezo.medical.mine.mvp.presenter.SettingPresenter;
import com.jalnezo.medical.mine.mvp.view.SettingView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.AppUpdateManager;
import com.jalnezo.medical.widget.dialog.CustomDialog;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.AppConst;
import com.youcheng.publiclibrary.utils.BadgeUtils;
import com.youcheng.publiclibrary.utils.DataCleanManager;

import io.rong.imkit.RongIM;

@Route(path = "/app/setting")
public class SettingActivity extends MvpActivity<SettingPresenter> implements SettingView {
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.rl_modify_phone_number)
    RelativeLayout rlModifyPhoneNumber;
    @BindView(R.id.rl_modify_password)
    RelativeLayout rlModifyPassword;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;
    @BindView(R.id.rl_check_new_version)
    RelativeLayout rlCheckNewVersion;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.bt_log_out)
    Button btLogout;
    @BindView(R.id.rl_agreement)
    RelativeLayout rlAgreement;
    @BindView(R.id.rl_privacy)
    RelativeLayout rlPrivacy;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
        try {
            // If reading the cache size throws, the stack trace is printed and the label is left
            // unchanged.
            tvCacheSize.setText(DataCleanManager.getTotalCacheSize(mActivity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The version shown is the constant AppConst.VERSION_NAME, not a value from the update
        // check.
        tvVersionName.setText(AppConst.VERSION_NAME);
    }

    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        tvTitleBarTitle.setText(R.string.setting);
    }


    @OnClick({R.id.iv_title_bar_left, R.id.bt_log_out, R.id.rl_clear_cache, R.id.rl_about_us,R.id.rl_modify_phone_number, R.id.rl_modify_password, R.id.rl_check_new_version, R.id.rl_feedback, R.id.rl_agreement, R.id.rl_privacy})
    public void onClick(View view) {
        // The clicked view is matched against the bound fields, one branch per row or button.
        if (view.equals(ivTitleBarLeft)) {
            //返回
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(btLogout)) {
            //退出登录
            final CustomDialog customDialog = new CustomDialog(mActivity);
            // A new dialog is built on each tap. Nothing changes until the positive button is
            // pressed.
            customDialog.setTitle(getResources().getString(R.string.is_sure_logout));
            customDialog.setNegativeTitle(getResources().getString(R.string.cancel));
            customDialog.setPositiveTitle(getResources().getString(R.string.confirm));
            customDialog.setOnNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                }
            });
            customDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the stored login flag and the account, then disconnects and logs out
                    // of the IM session. It then closes every activity and opens the splash route,
                    // so the app starts again from its entry screen. The launcher badge is reset
                    // and the dialog dismissed last.
                    AppSharedPreferencesUtils.setIsLogin(false);
                    LoginAccountInfo.getInstance().logout();
                    RongIM.getInstance().disconnect();
                    RongIM.getInstance().logout();
                    AppActivityManager.getInstance().killAllActivity();
                    pushActivity("/app/splash");
                    BadgeUtils.resetBadgeCount(mActivity, R.mipmap.icon);
                    customDialog.dismiss();
                }
            });
            customDialog.show();
        } else if (view.equals(rlClearCache)) {
            final CustomDialog customDialog = new CustomDialog(mActivity);
            customDialog.setTitle(getResources().getString(R.string.is_sure_clear_cache));
            customDialog.setNegativeTitle(getResources().getString(R.string.cancel));
            customDialog.setPositiveTitle(getResources().getString(R.string.confirm));
            customDialog.setOnNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                }
            });
            customDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The size is read again right after clearing so the row shows what remains.
                    // Errors are handled the same way as in initView.
                    DataCleanManager.clearAllCache(mActivity);
                    try {
                        tvCacheSize.setText(DataCleanManager.getTotalCacheSize(mActivity));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    customDialog.dismiss();
                }
            });
            customDialog.show();
        } else if (view.equals(rlAboutUs)) {
            // Navigation rows only push a route path; none of them pass extras.
            pushActivity("/app/about_us");
        } else if (view.equals(rlModifyPassword)) {
            //修改密码
            pushActivity("/app/modify_password");
        } else if (view.equals(rlModifyPhoneNumber)) {
            //修改手机号
            pushActivity("/app/phone_number_change");
        } else if (view.equals(rlCheckNewVersion)) {
                // The answer arrives in checkAppUpdateSuccess.
                mvpPresenter.appUpdate();
        } else if (view.equals(rlFeedback)) {
            //意见反馈
            pushActivity("/app/feedback");
        } else if (view.equals(rlAgreement)) {
            pushActivity("/app/terms_service");
        } else if (view.equals(rlPrivacy)) {
            pushActivity("/app/privacy_policy");
        }
    }

    @Override
    public void checkAppUpdateSuccess(SystemVersionModel.Object systemVersionModel) {
        // State 0 or 3 shows a one-button dialog that only dismisses. Any other value, such as 1,
        // goes to AppUpdateManager.checkUpdateInfo.
        if (systemVersionModel.getState() == 0 || systemVersionModel.getState() == 3) {
            //不需要更新
            final CustomDialog customDialog = new CustomDialog(mActivity);
            customDialog.setTitle(getResources().getString(R.string.is_latest_version));
            // Single-button mode shows only the positive button, so no negative listener is set.
            customDialog.setSingleButton(true);
            customDialog.setPositiveTitle(getResources().getString(R.string.confirm));
            customDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                }
            });
            customDialog.show();
        } else {
            //需要更新
            new AppUpdateManager(mActivity).checkUpdateInfo(systemVersionModel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消下载service
        AllenVersionChecker.getInstance().cancelAllMission(this);
    }
}
