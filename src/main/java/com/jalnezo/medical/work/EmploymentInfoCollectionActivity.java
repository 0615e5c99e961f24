/*
 * Collects employer and job details through text fields and popup pickers, checks them in a fixed
 * order, and hands them to the presenter for submission. Each picker callback updates three things
 * together: a position field, the value that is actually submitted, and the label shown on screen.
 * The position is passed back when the same picker is opened again. Unset values (id 0 or empty
 * string) block submission in checkSubmitData. On success the returned item is tagged and posted
 * on the event bus, and the page closes; while the soft keyboard is open the submit button is
 * hidden.
 */
package com.jalnezo.medical.work;

import android.os.Bundle;
import android.os.Handler;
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
import com.jalnezo.medical.utils.WorkConstants;
import com.jalnezo.medical.widget.popupwindow.OptionsPickerViewUtils;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.presenter.EmploymentInfoCollectionPresenter;
import com.jalnezo.medical.work.mvp.view.EmploymentInfoCollectionView;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.StringUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.KeyboardLayout;

/**
 * 就业信息收集页面
 */
@Route(path = "/app/employment_info_collection")
public class EmploymentInfoCollectionActivity extends MvpActivity<EmploymentInfoCollectionPresenter> implements EmploymentInfoCollectionView, KeyboardLayout.KeyboardLayoutListener {

    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_code)
    EditText etCompanyCode;
    @BindView(R.id.tv_company_location)
    TextView tvCompanyLocation;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.et_company_contact)
    EditText etCompanyContact;
    @BindView(R.id.et_company_contact_phone)
    EditText etCompanyContactPhone;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.et_work)
    EditText etWork;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_company_size)
    TextView tvCompanySize;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Read in initData from a nested bundle in the launching intent; stays empty when the intent
     * carries no extras or no bundle under the key "bundle".
     */
    private String mTitle = "";   //页面 Title

    /**
     * Picker positions, used only to reopen each picker at the row chosen last time; each starts
     * at -1 until the user picks something. The three location fields are the levels of one
     * location choice and are always passed together.
     */
    private int OPTION_INDUSTRY = -1;   // 选择的行业的位置
    private int OPTION_COMPANY_TYPE = -1; // 选择的公司类型的位置
    private int OPTION_COMPANY_SIZE = -1;  //  选择的公司规模范围位置
    private int OPTION_LOCATION_ONE = -1;  // 选择的第一个位置的级别位置
    private int OPTION_LOCATION_TWO = -1; // 选择的第二个位置的级别位置
    private int OPTION_LOCATION_THREE = -1; // 选择的第三个位置的级别位置
    private int OPTION_PAY = -1;   //  选择的薪资待遇的位置

    /**
     * Values sent to the presenter. An id of 0 or an empty string means nothing has been chosen
     * yet, and checkSubmitData rejects submission while any of them is unset. The company size
     * picker fills both the low and the up bound from a single choice.
     */
    private int mIndustryId = 0;
    private int mCompanyTypeId = 0;
    private String mCompanySizeLow = "";
    private String mCompanySizeUp = "";
    private String mLocationId = "";
    private int mPayId = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_employment_info_collection;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registers this activity so onKeyboardStateChanged is told when the soft keyboard opens
        // or closes.
        keyboardLayout.setKeyboardListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The title is read from the extras' inner Bundle under "bundle", not from the extras
        // directly.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mTitle = bundle.getString("title");
            }
        }
        // Must run after the title is read, because it copies mTitle into the title bar.
        initTitleView();
    }

    /**
     * 初始化 TitleView
     */
    private void initTitleView() {
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @Override
    public void onKeyboardStateChanged(boolean isOpen, int keyboardHeight) {
        // The button is hidden as soon as the keyboard opens. When the keyboard closes it is shown
        // again only after a 50 ms delay posted on a new Handler, not straight away.
        if (isOpen) {
            btSubmit.setVisibility(View.GONE);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    btSubmit.setVisibility(View.VISIBLE);
                }
            }, 50);
        }
    }

    @OnClick({R.id.iv_title_bar_left, R.id.tv_industry, R.id.tv_company_type, R.id.tv_company_size,
            R.id.tv_company_location, R.id.tv_pay, R.id.bt_submit})
    public void onClick(View view) {
        // The clicked view is matched by equality against the bound fields. Each picker branch
        // passes the stored position fields back in, so the picker reopens where the user left it.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(tvIndustry)) {
            OptionsPickerViewUtils.showIndustryPopupWindow(mActivity, new OptionsPickerViewUtils.selectIndustryListener() {
                @Override
                public void selectIndustry(int position, int id, String industry) {
                    OPTION_INDUSTRY = position;
                    mIndustryId = id;
                    tvIndustry.setText(industry);
                }
            }, OPTION_INDUSTRY);
        } else if (view.equals(tvCompanyType)) {
            OptionsPickerViewUtils.showCompanyTypePopupWindow(mActivity, new OptionsPickerViewUtils.selectCompanyTypeListener() {
                @Override
                public void selectCompany(int position, int id, String company) {
                    OPTION_COMPANY_TYPE = position;
                    mCompanyTypeId = id;
                    tvCompanyType.setText(company);
                }
            }, OPTION_COMPANY_TYPE);
        } else if (view.equals(tvCompanySize)) {
            OptionsPickerViewUtils.showCompanySizePopupWindow(mActivity, new OptionsPickerViewUtils.selectCompanySizeListener() {
                @Override
                public void selectCompanySize(int position, String start, String end, String result) {
                    OPTION_COMPANY_SIZE = position;
                    mCompanySizeLow = start;
                    mCompanySizeUp = end;
                    tvCompanySize.setText(result);
                }
            }, OPTION_COMPANY_SIZE);
        } else if (view.equals(tvCompanyLocation)) {
            // A location choice yields three level positions but only one id string, which is what
            // gets submitted.
            OptionsPickerViewUtils.showLocationPopupWindow(mActivity, new OptionsPickerViewUtils.selectLocationListener() {
                @Override
                public void selectLocation(int options1, int options2, int optinos3, String id, String location) {
                    OPTION_LOCATION_ONE = options1;
                    OPTION_LOCATION_TWO = options2;
                    OPTION_LOCATION_THREE = optinos3;
                    mLocationId = id;
                    tvCompanyLocation.setText(location);
                }
            }, OPTION_LOCATION_ONE, OPTION_LOCATION_TWO, OPTION_LOCATION_THREE);
        } else if (view.equals(tvPay)) {
            OptionsPickerViewUtils.showPayPopupWindow(mActivity, new OptionsPickerViewUtils.selectPayListener() {
                @Override
                public void selectPay(int position, int id, String pay) {
                    OPTION_PAY = position;
                    mPayId = id;
                    tvPay.setText(pay);
                }
            }, OPTION_PAY);
        } else if (view.equals(btSubmit)) {
            // Nothing is submitted from here unless every check in checkSubmitData passes.
            checkSubmitData();
        }
    }

    /**
     * 验证提交的数据
     */
    private void checkSubmitData() {
        // Input is trimmed, so a field holding only spaces counts as empty. The checks run in form
        // order; the first one that fails shows its error toast and returns, so the user sees only
        // one error at a time.
        String companyName = etCompanyName.getText().toString().trim();
        String companyCode = etCompanyCode.getText().toString().trim();
        String address = etCompanyAddress.getText().toString().trim();
        String contact = etCompanyContact.getText().toString().trim();
        String phone = etCompanyContactPhone.getText().toString().trim();
        String work = etWork.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_input_employment_name),
                    R.mipmap.icon_toast_error);
            return;
        }
        if (mIndustryId == 0) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_choose_industry),
                    R.mipmap.icon_toast_error);
            return;
        }
        if (mCompanyTypeId == 0) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_choose_company_type),
                    R.mipmap.icon_toast_error);
            return;
        }
        if (TextUtils.isEmpty(companyCode)) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_input_company_code),
                    R.mipmap.icon_toast_error);
            return;
        }
        // Only the length is checked. For example, a trimmed code of 17 or 19 characters is
        // rejected, while any 18 characters pass.
        if (companyCode.length() != 18) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_input_correct_company_code),
                    R.mipmap.icon_toast_error);
            return;
        }
        // Both bounds come from the same picker choice, so either one being empty means no size
        // has been chosen.
        if (TextUtils.isEmpty(mCompanySizeLow) || TextUtils.isEmpty(mCompanySizeUp)) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_choose_company_size),
                    R.mipmap.icon_toast_error);
            return;
        }
        if (TextUtils.isEmpty(mLocationId)) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_choose_company_location),
                    R.mipmap.icon_toast_error);
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_input_address_detail),
                    R.mipmap.icon_toast_error);
            return;
        }
        if (TextUtils.isEmpty(work)) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_input_job),
                    R.mipmap.icon_toast_error);
            return;
        }
        if (mPayId == 0) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_choose_employment_wage),
                    R.mipmap.icon_toast_error);
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_input_company_contact_name),
                    R.mipmap.icon_toast_error);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_input_company_contact_phone),
                    R.mipmap.icon_toast_error);
            return;
        }
        // The format check runs only after the empty check, so a blank phone field gets the
        // "please input" message rather than the "correct phone" message.
        if (!StringUtils.isTelephone(phone)) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_input_correct_company_contact_phone),
                    R.mipmap.icon_toast_error);
            return;
        }
        // Every check passed; the trimmed text and the stored picker ids go to the presenter, and
        // a successful result comes back through submitSuccess.
        mvpPresenter.submitEmploymentInfoCollection(companyName, mIndustryId,
                mCompanyTypeId, companyCode, mCompanySizeLow, mCompanySizeUp, mLocationId,
                address, work, mPayId, contact, phone);
    }

    /**
     * Success callback of EmploymentInfoCollectionView. It receives the item created by the
     * submission.
     */
    @Override
    public void submitSuccess(SubmitItemSuccessModel.Object item) {
        ToastUtils.showToast(this, getResources().getString(R.string.submit_successfully),
                R.mipmap.icon_toast_right);
        // Before posting, the item is tagged with the job-information work type. It is then sent
        // on the event bus with message code 1002, and this page is closed.
        item.setItemTypeId(WorkConstants.WORK_JOB_INFORMATION);
        EventBusUtils.post(new EventMessage<SubmitItemSuccessModel.Object>(1002
                , item));
        AppActivityManager.getInstance().killActivity(this);
    }
}
