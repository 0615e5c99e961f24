/*
 * Shows one day's check-in, taken from the statistics calendar. initView sets the title bar, and
 * initData unwraps the check-in from the nested bundle and hands it to updateUI. updateUI fills
 * the date, the state with its colour, the time, the place and the reason when one is given. The
 * only action is the back arrow, which closes the screen.
 */
package com.jalnezo.medical.signin;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.mine.mvp.model.InternshipStatisticsModel;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.DateUtils;

/**
 * 签到详情: one day's check-in from the statistics calendar, handed over as "sign_in_info" in the
 * nested "bundle" extra: its date, whether it was made on site or out of range, its time, place
 * and, out of range, the reason given.
 */
@Route(path = "/app/sign_in_info")
public class SignInInfoActivity extends MvpActivity {

    /**
     * Filled by the generated binding when the layout is set, so these fields are usable from
     * initView onward and null after unbind.
     */
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    @Override
    public int getContentViewId() {
        return R.layout.activity_sign_in_info;
    }

    /**
     * Runs before initData, so the title and back icon are in place whether or not a check-in
     * arrives.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitleBarTitle.setText(R.string.sign_in_info);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @Override
    public void initData() {
        super.initData();
        InternshipStatisticsModel.SignIn signIn = null;
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                // The cast needs the extra to hold a serialized InternshipStatisticsModel.SignIn.
                // Any other type throws ClassCastException.
                signIn = (InternshipStatisticsModel.SignIn) bundle.getSerializable("sign_in_info");
            }
        }
        if (signIn != null) {
            updateUI(signIn);
        }
    }

    private void updateUI(InternshipStatisticsModel.SignIn signIn) {
        // The pattern follows the app's language setting: "yyyy-MM-dd" in English and the
        // year-month-day form with 年月日 otherwise.
        tvDate.setText(DateUtils.convertToString(signIn.getStrDate(),
                AppSharedPreferencesUtils.isEnglishEvo() ? "yyyy-MM-dd" : "yyyy年MM月dd日"));
        // 1 on site, 2 out of range with a reason
        if (signIn.getStat() == 1) {
            tvState.setText(R.string.sign_in_state_normal);
            tvState.setTextColor(ContextCompat.getColor(mActivity, R.color.green_28));
        } else if (signIn.getStat() == 2) {
            tvState.setText(R.string.sign_in_state_out_of_range);
            tvState.setTextColor(ContextCompat.getColor(mActivity, R.color.orange_FF));
        }
        // The check-in time is shown as hours and minutes only. For example, a time at 08:05:30 is
        // shown as "08:05".
        tvTime.setText(String.format(getString(R.string.sign_in_time_s), DateUtils.stampToStrDate(signIn.getTime(), "HH:mm")));
        tvAddress.setText(String.format(getString(R.string.sign_in_location), signIn.getAddr()));
        // The reason line is made visible only when a reason is present. Otherwise it keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(signIn.getReason())) {
            tvReason.setVisibility(View.VISIBLE);
            tvReason.setText(String.format(getString(R.string.sign_in_reason_s), signIn.getReason()));
        }
    }

    @OnClick(R.id.iv_title_bar_left)
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            // Closes through AppActivityManager instead of finish, so that manager's list of open
            // activities is updated too.
            AppActivityManager.getInstance().killActivity(this);
        }
    }
}
