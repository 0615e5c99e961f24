/*
 * Builds the form for logging one disease case or skill practice during a rotation, then submits
 * it through the AddLogPresenter and closes on success. initData restores the teacher last used
 * for the rotation's department from shared preferences and asks the presenter for that teacher's
 * details. The teacher, teacher type, project and gender pickers write into the fields below, and
 * photos are compressed and uploaded one by one, with their server URLs collected in
 * mImageUrlList. Submission goes straight to addDiseaseOrSkillLog for a known teacher (mTeacherId
 * > 0); for a teacher entered by hand (mTeacherId == 0) the phone is first checked against the
 * hospital, and the user confirms in a dialog.
 */
package com.jalnezo.medical.newwork;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpPermissionActivity;
import com.jalnezo.medical.newwork.mvp.model.SelectTeacherModel;
import com.jalnezo.medical.newwork.mvp.presenter.AddLogPresenter;
import com.jalnezo.medical.newwork.mvp.view.AddLogView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.RequestCode;
import com.jalnezo.medical.widget.dialog.CustomDialog;
import com.jalnezo.medical.widget.popupwindow.OptionsPickerViewUtils;
import com.jalnezo.medical.work.adapter.SubmitPhotosAdapter;
import com.jalnezo.medical.work.mvp.model.WorkModel;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.AppPermissionUtils;
import com.youcheng.publiclibrary.utils.StringUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.KeyboardLayout;
import com.youcheng.publiclibrary.widget.RecycleViewDivider;
import com.youcheng.publiclibrary.widget.ShSwitchView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Reached through the ARouter path below; the class is also the presenter's view callback, the
 * photo adapter's delete callback and the grid's item-click listener.
 */
@Route(path = "/app/work/add_disease_or_skill")
public class AddDiseaseOrSkillActivity extends MvpPermissionActivity<AddLogPresenter> implements AddLogView,
        SubmitPhotosAdapter.Callback, BaseRecyclerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.et_patient_id)
    EditText etPatientId;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.et_experience)
    EditText etExperience;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.switch_view)
    ShSwitchView shSwitchView;
    @BindView(R.id.tv_teacher_type)
    TextView tvTeacherType;
    @BindView(R.id.tv_whether_open)
    TextView tvWhetherOpen;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.ll_additional_info)
    LinearLayout llAdditionalInfo;
    @BindView(R.id.et_teacher_phone)
    EditText etTeacherPhone;
    @BindView(R.id.et_teacher_code)
    EditText etTeacherCode;
    @BindView(R.id.tv_teacher_gender)
    TextView tvTeacherGender;
    private String mTitle;
    private int mType = 0;
    private WorkModel.ItemType mItemType = null;
    /**
     * Holds -1 while no teacher is chosen, 0 for a teacher entered by hand (phone, work number and
     * gender then required), and a positive id for a teacher that already exists.
     */
    private int mTeacherId = -1;//老师ID
    private String mTeacherName = "";//老师名字
    private int mTeacherTypeId = 0;//老师Type的ID
    private String mTeacherTypeName = "";//老师Type的名字
    private String mTeacherTypeEName = "";//老师Type的英文名字
    /**
     * Index of the teacher gender last picked, passed back to the picker to preselect it; -1 means
     * nothing picked yet.
     */
    private int OPTION_TEACHER_GENDER = -1;
    private String mTeacherGender = "";
    /**
     * Index of the patient gender last picked, used the same way as OPTION_TEACHER_GENDER.
     */
    private int OPTION_GENDER = -1;
    private String mGender = "";
    /**
     * Stays 0 until a project is returned by the project selector, and checkSubmitData rejects 0.
     */
    private int mTaskId = 0;//项目的ID

    //图片
    private SubmitPhotosAdapter mSubmitPhotosAdapter;
    /**
     * The "add" tile is shown only while fewer than this many photos are present, and addPicture
     * limits the picker to the remaining slots.
     */
    private final int MAX_PICTURE_NUMBER = 9;
    /**
     * Holds uploaded image URLs and, while the grid is shown, possibly the "add" placeholder
     * string, which the adapter draws as the add tile and which must be removed before counting,
     * previewing or submitting.
     */
    private ArrayList<String> mImageUrlList = new ArrayList<>();//在选择图片界面选择了的图片
    /**
     * Local paths of the last picker result, each handed to the presenter for compression and
     * upload.
     */
    private List<String> mWaitUploadList = new ArrayList<>();
    /**
     * Counts uploads still outstanding; uploadImageSuccess decrements it and refreshes the grid
     * once it reaches zero.
     */
    private int mWaitUploadSize = 0;


    @Override
    public int getContentViewId() {
        return R.layout.activity_add_disease_or_skill;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Hides the submit button while the soft keyboard is up and shows it again once the
        // keyboard closes.
        keyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                if (isActive) {
                    btSubmit.setVisibility(View.GONE);
                } else {
                    btSubmit.setVisibility(View.VISIBLE);
                }
            }
        });
        // Keeps the public/private label in step with the switch; checkSubmitData sends 0 for on
        // and 1 for off.
        shSwitchView.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean on) {
                if (on) {
                    tvWhetherOpen.setText(getResources().getString(R.string.public_s));
                } else {
                    tvWhetherOpen.setText(getResources().getString(R.string.private_s));
                }
            }
        });
        // The log starts out public.
        shSwitchView.setOn(true);
        initRecyclerView();
    }

    /**
     * 初始化图片展示列表
     */
    private void initRecyclerView() {
        // Three photos per row; the two decorations below add 10-unit white gaps horizontally and
        // vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this,
                OrientationHelper.HORIZONTAL,
                10,
                ContextCompat.getColor(this, R.color.white)
        ));
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this,
                OrientationHelper.VERTICAL,
                10,
                ContextCompat.getColor(this, R.color.white)
        ));

        // The list is still empty here, so loadAdapter seeds it with just the "add" tile.
        loadAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        // The arguments arrive as a Bundle nested under the "bundle" extra; item_type must be
        // present, because mItemType is dereferenced right after this block.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mTitle = bundle.getString("title");
                mType = bundle.getInt("type");
                mItemType = (WorkModel.ItemType) bundle.getSerializable("item_type");
            }
        }
        //获取上一次带教科室的带教老师（缓存）
        int departmentId = mItemType.getIsRotation().getDepartment_id();
        // A teacher cached by submitSuccess for this department becomes the default; its id is set
        // now and the name and type are filled later in getHteacherSuccess.
        SelectTeacherModel.TeacherModelItem teacherModelItem =
                AppSharedPreferencesUtils.getInstance().getTeachingTeacher(departmentId);
        if (teacherModelItem != null) {
            mTeacherId = teacherModelItem.getId();
            mvpPresenter.getHteacherDetail(mTeacherId);
        }
        initTitleView();
    }

    //判断手机号的正则表达式
    public static boolean isCorrectMobile(String mobile) {
        if (TextUtils.isEmpty(mobile))
            return false;
        // Accepts exactly 11 digits starting with "1" and one of the listed second/third-digit
        // prefixes, e.g. "13812345678" matches via 13[0-9] followed by eight digits, while
        // "12345678901" fails at the prefix.
        return mobile.matches("^((13[0-9])|(14[5,7,9])|(15[^4])|(16[0-9])|(18[0-9])|(17[0,1,3,5,6,7,8])|(19[0-9]))\\d{8}$");
    }

    /**
     * Checks the fields in a fixed order and stops at the first one missing, showing its error
     * toast; the teacher checks come first, then the patient, project and experience fields.
     */
    public void checkSubmitData() {
        int departmentId = mItemType.getIsRotation().getDepartment_id();
        String patientId = etPatientId.getText().toString().trim();
        String age = etAge.getText().toString().trim();
        String experience = etExperience.getText().toString().trim();
        String teacherCode = etTeacherCode.getText().toString().trim();
        String teacherPhone = etTeacherPhone.getText().toString().trim();
        // -1 means no teacher was picked yet.
        if (mTeacherId == -1) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_chose_teacher),
                    R.mipmap.icon_toast_error);
            return;
        }
        // A type id of 0 means no type was set, either from the picked teacher or from the type
        // picker.
        if (mTeacherTypeId == 0) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_chose_teacher_type),
                    R.mipmap.icon_toast_error);
            return;
        }
        // Extra teacher data is demanded only for a hand-entered teacher, the case in which
        // llAdditionalInfo is shown.
        if (mTeacherId == 0) {
            if (TextUtils.isEmpty(teacherPhone)) {
                ToastUtils.showToast(mActivity, getResources().getString(R.string.please_input_teacher_phone),
                        R.mipmap.icon_toast_error);
                return;
            }
            if (TextUtils.isEmpty(teacherCode)) {
                ToastUtils.showToast(mActivity, getResources().getString(R.string.please_input_teacher_work_number),
                        R.mipmap.icon_toast_error);
                return;
            }
            if (!isCorrectMobile(teacherPhone)) {
                ToastUtils.showToast(mActivity, getResources().getString(R.string.please_input_correct_teacher_phone),
                        R.mipmap.icon_toast_error);
                return;
            }
            if (TextUtils.isEmpty(mTeacherGender)) {
                ToastUtils.showToast(mActivity, getResources().getString(R.string.please_chose_teacher_sex),
                        R.mipmap.icon_toast_error);
                return;
            }
        }
        if (TextUtils.isEmpty(patientId)) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_input_patient_id),
                    R.mipmap.icon_toast_error);
            return;
        }
        if (TextUtils.isEmpty(mGender)) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_chose_patient_sex),
                    R.mipmap.icon_toast_error);
            return;
        }
        if (TextUtils.isEmpty(age)) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_input_patient_age),
                    R.mipmap.icon_toast_error);
            return;
        }
        if (mTaskId == 0) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_chose_project),
                    R.mipmap.icon_toast_error);
            return;
        }
        if (TextUtils.isEmpty(experience)) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_input_your_experience),
                    R.mipmap.icon_toast_error);
            return;
        }
        // Switch on (public) is sent as 0 and off (private) as 1.
        int wehetherOpen = shSwitchView.isOn() ? 0 : 1;
        // The placeholder must not end up in the comma-joined URL list sent to the server.
        if (mImageUrlList.contains("add")) {
            mImageUrlList.remove("add");//如果包含“add”将其移除
        }
        // A hand-entered teacher is first looked up by phone within the current rotation's
        // hospital; the answer arrives in checkHteacherSuccess, which performs the actual
        // submission after the user confirms.
        if (mTeacherId == 0) {
            mvpPresenter.checkTeacherExist(AppSharedPreferencesUtils.getInstance()
                    .getCurrentRotation().getHospital_id(), teacherPhone);
        } else {
            // An existing teacher is submitted directly; age must parse as an int here.
            mvpPresenter.addDiseaseOrSkillLog(mTeacherId, mTeacherName, mTeacherTypeId,
                    patientId, mGender, Integer.valueOf(age), mTaskId, experience,
                    StringUtils.listToString(mImageUrlList), wehetherOpen);
        }
    }

    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        tvTitleBarTitle.setText(mTitle);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.tv_teacher, R.id.tv_teacher_type,
            R.id.tv_gender, R.id.tv_project, R.id.bt_submit, R.id.tv_teacher_gender})
    public void onClick(View view) {
        // Views are told apart by identity against the bound fields, so each id in @OnClick needs
        // a matching branch.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(tvTeacher)) {
            // The teacher selector is scoped to the rotation's department and answers under
            // REQUEST_CODE_TEACHING_TEACHER.
            Bundle bundle = new Bundle();
            bundle.putInt("department_id", mItemType.getIsRotation().getDepartment_id());
            pushActivity("/app/work/select_teacher", bundle, RequestCode.REQUEST_CODE_TEACHING_TEACHER);
        } else if (view.equals(tvTeacherType)) {
            // The type picker opens only for a hand-entered teacher; for an existing teacher the
            // type comes with the selection and a tap does nothing.
            if (mTeacherId == -1) {
                ToastUtils.showToast(mActivity, getResources().getString(R.string.please_chose_teacher),
                        R.mipmap.icon_toast_error);
            } else if (mTeacherId == 0) {
                pushActivity("/app/work/select_teacher_type", RequestCode.REQUEST_CODE_SELECT_TEACHER_TYPE);
            }
        } else if (view.equals(tvGender)) {
            // The chosen index is kept so the next popup opens on the current choice, and the
            // displayed label is what gets submitted as the patient gender.
            OptionsPickerViewUtils.showGenderPopupWindow(mActivity,
                    new OptionsPickerViewUtils.selectGenderListener() {
                @Override
                public void selectGender(int position, String type) {
                    OPTION_GENDER = position;
                    mGender = type;
                    tvGender.setText(type);
                }
            }, OPTION_GENDER);
        } else if (view.equals(tvProject)) {
            // The project selector is given the log type and the rotation's system so it can list
            // matching projects.
            Bundle bundle = new Bundle();
            bundle.putInt("type", mType);
            bundle.putInt("task_id", mItemType.getIsRotation().getSystem_id());
            bundle.putString("task_name", mItemType.getIsRotation().getSystem_name());
            bundle.putString("task_ename", mItemType.getIsRotation().getSystem_ename());
            pushActivity("/app/work/select_project", bundle, RequestCode.REQUEST_CODE_SELECT_PROJECT);
        } else if (view.equals(btSubmit)) {
            checkSubmitData();
        } else if (view.equals(tvTeacherGender)) {
            OptionsPickerViewUtils.showGenderPopupWindow(mActivity,
                    new OptionsPickerViewUtils.selectGenderListener() {
                @Override
                public void selectGender(int position, String type) {
                    OPTION_TEACHER_GENDER = position;
                    mTeacherGender = type;
                    tvTeacherGender.setText(type);
                }
            }, OPTION_TEACHER_GENDER);
        }
    }

    /**
     * Selection results are handled first by matching resultCode against the request-code
     * constants; then the photo results are handled by requestCode when the result is RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle;
        switch (resultCode) {
            case RequestCode.REQUEST_CODE_TEACHING_TEACHER:
                if (data != null) {
                    bundle = data.getExtras();
                    if (bundle != null) {
                        // Picking a teacher also sets the teacher type, so the type picker is not
                        // needed for existing teachers.
                        mTeacherId = bundle.getInt("id");
                        mTeacherName = bundle.getString("name");
                        mTeacherTypeId = bundle.getInt("type_id");
                        mTeacherTypeName = bundle.getString("type_name");
                        mTeacherTypeEName = bundle.getString("type_ename");
                        tvTeacher.setText(mTeacherName);
                        // The English name is shown only when the English setting is on and an
                        // English name exists; otherwise the local name is shown.
                        tvTeacherType.setText(AppSharedPreferencesUtils.isEnglishEvo() && mTeacherTypeEName != null &&
                                !mTeacherTypeEName.isEmpty() ? mTeacherTypeEName : mTeacherTypeName);
                        // Id 0 opens the extra teacher section; any other id clears what was typed
                        // there so stale phone, work number or gender is not kept around.
                        if (mTeacherId == 0) {
                            llAdditionalInfo.setVisibility(View.VISIBLE);
                        } else {
                            OPTION_TEACHER_GENDER = -1;
                            mTeacherGender = "";
                            etTeacherCode.setText("");
                            etTeacherPhone.setText("");
                            tvTeacherGender.setText("");
                            llAdditionalInfo.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case RequestCode.REQUEST_CODE_SELECT_TEACHER_TYPE:
                if (data != null) {
                    bundle = data.getExtras();
                    if (bundle != null) {
                        mTeacherTypeId = bundle.getInt("type_id");
                        mTeacherTypeName = bundle.getString("type_name");
                        mTeacherTypeEName = bundle.getString("type_ename");
                        // Unlike the teacher branch, this shows the English name whenever the
                        // English setting is on, even if it is null or empty.
                        tvTeacherType.setText(AppSharedPreferencesUtils.isEnglishEvo() ?
                                mTeacherTypeEName : mTeacherTypeName);
                    }
                }
                break;
            case RequestCode.REQUEST_CODE_SELECT_PROJECT:
                if (data != null) {
                    bundle = data.getExtras();
                    if (bundle != null) {
                        mTaskId = bundle.getInt("id");
                        String systemName = bundle.getString("systemName");
                        String projectName = bundle.getString("name");
                        // Shown as system and project joined by a dash, for example "Surgery —
                        // Suturing"; only mTaskId is submitted.
                        tvProject.setText(systemName + " — " + projectName);
                    }
                }
                break;
            default:
                break;
        }

        // Starts empty so that a cancelled or failed result still reaches checkAndUpload and
        // restores the "add" tile that addPicture or previewPicture removed.
        ArrayList<String> resultList = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            //判断结果码（回调）
            switch (requestCode) {
                // The picker returns local file paths, which are uploaded rather than shown
                // directly.
                case RequestCode.REQUEST_CODE_CAMERA:
                    //获取选择器返回的数据
                    resultList = data.getStringArrayListExtra("select_result");
                    checkAndUpload(resultList, true);
                    break;
                // Preview may have removed photos, so its returned list replaces the current one
                // before the grid is rebuilt.
                case RequestCode.REQUEST_CODE_PREVIEW:
                    resultList = data.getStringArrayListExtra("preview_result");
                    if (resultList != null) {
                        mImageUrlList.clear();
                        mImageUrlList.addAll(resultList);
                    }
                    checkAndUpload(resultList, false);
                    break;
            }
        } else {
            checkAndUpload(resultList, false);
        }
    }

    /**
     * Appends the "add" placeholder when there is room: 0 photos gives ["add"], 3 photos gives 3
     * URLs plus "add", and 9 photos gives no tile.
     */
    private void loadAdapter() {
        if (mImageUrlList.size() != 0 && mImageUrlList.size() < MAX_PICTURE_NUMBER) {
            if (!mImageUrlList.contains("add")) {
                mImageUrlList.add("add");
            }
        } else if (mImageUrlList.size() == 0) {
            mImageUrlList.add("add");
        }
        // The adapter is created once around mImageUrlList and refreshed with it afterwards.
        if (mSubmitPhotosAdapter == null) {
            mSubmitPhotosAdapter = new SubmitPhotosAdapter(this, mImageUrlList, this);
            recyclerView.setAdapter(mSubmitPhotosAdapter);
        } else {
            mSubmitPhotosAdapter.refresh(mImageUrlList);
        }
        mSubmitPhotosAdapter.setOnRecyclerViewItemClickListener(this);
    }

    @Override
    public void onItemClick(int position) {
        // The tapped entry is looked up in the adapter's own list, so a position landing on the
        // "add" placeholder opens the picker and any other position opens the preview.
        if (mSubmitPhotosAdapter.getmList().get(position).equals("add")) {
            requestPicturePermission();
        } else {
            previewPicture(position);
        }
    }

    @Override
    public void uploadImageSuccess(String imagePath, String imageUrl) {
        // Each success counts one pending upload down and appends the server URL; the grid is
        // rebuilt only after the last one, e.g. 3 picked photos give 3 appends and a single
        // refresh.
        mWaitUploadSize--;
        //保存服务器返回的图片地址
        mImageUrlList.add(imageUrl);
        if (mWaitUploadSize <= 0) {
            loadAdapter();
        }
    }

    @Override
    public void uploadImageFailure() {

    }

    /**
     * Caches the teacher used for this department so initData preselects it next time, then
     * confirms and closes the screen.
     */
    @Override
    public void submitSuccess(Map<String, Double> map) {
        SelectTeacherModel.TeacherModelItem teacherModelItem = new SelectTeacherModel.TeacherModelItem();
        teacherModelItem.setId(mTeacherId);
        teacherModelItem.setName(mTeacherName);
        teacherModelItem.setTeachertype(mTeacherTypeId);
        teacherModelItem.setTeachertypename(mTeacherTypeName);
        teacherModelItem.setTeachertypeename(mTeacherTypeEName);
        // When the server returns a map, its teacherId (numeric, read as Double) replaces the
        // local id, which for a hand-entered teacher was 0.
        if (map != null) {
            int teacherId = map.get("teacherId").intValue();
            teacherModelItem.setId(teacherId);
        }
        //把带教科室的老师存起来
        int departmentId = mItemType.getIsRotation().getDepartment_id();
        AppSharedPreferencesUtils.getInstance().saveTeachingTeacher(departmentId, teacherModelItem);
        ToastUtils.showToast(mActivity, getResources().getString(R.string.submit_successfully),
                R.mipmap.icon_toast_right);
        AppActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void submitFailure() {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.submit_failed),
                R.mipmap.icon_toast_error);
    }

    @Override
    public void getHteacherSuccess(Map<String, Object> map) {
        // Numeric values in these maps arrive as Double, so ids and types are cast and truncated
        // with intValue.
        Map<String, Object> teacherDetail = (Map<String, Object>) map.get("detail");
        mTeacherName = (String) teacherDetail.get("name");
        mTeacherId = ((Double) teacherDetail.get("id")).intValue();
        mTeacherTypeName = (String) teacherDetail.get("teachertypename");
        mTeacherTypeEName = (String) teacherDetail.get("teachertypeename");
        mTeacherTypeId = ((Double) teacherDetail.get("teachertype")).intValue();
        tvTeacher.setText(mTeacherName);
        String typeName = AppSharedPreferencesUtils.isEnglishEvo() ?
                mTeacherTypeEName : mTeacherTypeName;
        // Unlike the teacher-selection result, the English type name here is used whenever the
        // English setting is on, with no check for empty.
        tvTeacherType.setText(typeName);
    }

    @Override
    public void getHteacherFailure() {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.update_hteacher_failed),
                R.mipmap.icon_toast_error);
    }

    /**
     * Receives the phone lookup started in checkSubmitData and asks the user to confirm before
     * anything is submitted.
     */
    @Override
    public void checkHteacherSuccess(Map<String, Object> map) {
        final String patientId = etPatientId.getText().toString().trim();
        final String age = etAge.getText().toString().trim();
        final String experience = etExperience.getText().toString().trim();
        final String teacherPhone = etTeacherPhone.getText().toString().trim();
        final String teacherCode = etTeacherCode.getText().toString().trim();
        // The teacher gender label is mapped to "1" for the man string and "2" for the women
        // string; any other value is sent as "".
        String genderCode = "";
        if (mTeacherGender.equals(getResources().getString(R.string.man))) {
            genderCode = "1";
        } else if (mTeacherGender.equals(getResources().getString(R.string.women))) {
            genderCode = "2";
        }
        final String gender = genderCode;
        final int wehetherOpen = shSwitchView.isOn() ? 0 : 1;
        // A stat of 1 means a teacher with this phone already exists; any other value is treated
        // as a new teacher.
        final int stat = ((Double) map.get("stat")).intValue();
        if (stat == 1) {//老师存在
            final Map<String, Object> teacherInfo = (Map<String, Object>) map.get("teacherInfo");
            final CustomDialog customDialog = new CustomDialog(mActivity);
            // The message is filled with the phone, the department name and the existing teacher's
            // name, which fills two slots.
            String message = String.format(getString(R.string.teacher_exist), teacherPhone,
                    teacherInfo.get("departmentName"), teacherInfo.get("name"), teacherInfo.get("name"));
            customDialog.setTitle(message);
            customDialog.setNegativeTitle(getResources().getString(R.string.cancel));
            customDialog.setPositiveTitle(getResources().getString(R.string.confirm));
            customDialog.setOnNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancelling keeps the hand-entered state, so the next submit runs the lookup
                    // again.
                    mTeacherId = 0;
                    customDialog.dismiss();
                }
            });
            customDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customDialog.dismiss();
                    // Confirming adopts the existing teacher's id, type and name and submits under
                    // that teacher instead of creating one.
                    mTeacherId = ((Double) teacherInfo.get("id")).intValue();
                    mTeacherTypeId = ((Double) teacherInfo.get("teacherType")).intValue();
                    mTeacherName = (String) teacherInfo.get("name");
                    mvpPresenter.addDiseaseOrSkillLog(((Double) teacherInfo.get("id")).intValue(),
                            (String) teacherInfo.get("name"), ((Double) teacherInfo.get("teacherType")).intValue(),
                            patientId, mGender, Integer.valueOf(age), mTaskId,
                            experience, StringUtils.listToString(mImageUrlList), wehetherOpen);
                }
            });
            customDialog.show();
        } else {//老师不存在
            // A new teacher is submitted with id 0 and the name shown in the teacher field.
            mTeacherId = 0;
            mTeacherName = tvTeacher.getText().toString().trim();
            final CustomDialog customDialog = new CustomDialog(mActivity);
            customDialog.setTitle(String.format(getString(R.string.teacher_add_warning)));
            customDialog.setNegativeTitle(getResources().getString(R.string.cancel));
            customDialog.setPositiveTitle(getResources().getString(R.string.confirm));
            customDialog.setOnNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customDialog.dismiss();
                }
            });
            customDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customDialog.dismiss();
                    // This overload also sends the work number, phone and gender code so that the
                    // server can register the new teacher.
                    mvpPresenter.addDiseaseOrSkillLog(mTeacherId, mTeacherName,
                            mTeacherTypeId, patientId, mGender, Integer.valueOf(age),
                            mTaskId, experience, StringUtils.listToString(mImageUrlList),
                            wehetherOpen, teacherCode, teacherPhone, gender);
                }
            });
            customDialog.show();
        }
    }

    @Override
    public void checkHteacherFailure() {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.submit_failed),
                R.mipmap.icon_toast_error);
    }

    @Override
    public void onActivityResultForAppSetting() {

    }

    /**
     * EasyPermissions calls this method again once request 1002 is granted, so the picker opens
     * right after the user allows camera and storage access.
     */
    @AfterPermissionGranted(1002)
    public void requestPicturePermission() {
        if (EasyPermissions.hasPermissions(this,
                AppPermissionUtils.cameraAndWriteExternalStoragePermission)) {
            addPicture();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.access_to_album), 1002,
                    AppPermissionUtils.cameraAndWriteExternalStoragePermission);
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

    /**
     * Opens the multi-select picker with camera; its result returns under REQUEST_CODE_CAMERA to
     * onActivityResult.
     */
    private void addPicture() {
        //启动图片选择器（适配器）
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        //设置图片选择模式（单选、多选）
        intent.setSelectModel(SelectModel.MULTI);
        //设置是否显示相机
        intent.setShowCarema(true);
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<String>();
        }
        //如果页面显示的图片已经包含“add”，就把这个地址移除
        if (mImageUrlList.size() > 0 && mImageUrlList.contains("add")) {
            // The placeholder is dropped so the limit counts only real photos, e.g. 4 URLs plus
            // "add" leaves 4 and allows 5 more.
            mImageUrlList.remove("add");
        }
        //启动选择器，去选择图片
        intent.setMaxTotal(MAX_PICTURE_NUMBER - mImageUrlList.size());
        startActivityForResult(intent, RequestCode.REQUEST_CODE_CAMERA);
    }

    /**
     * Removes the photo by its URL and rebuilds the grid, which brings back the "add" tile if it
     * was hidden at 9 photos.
     */
    @Override
    public void deletePhoto(String imagePath) {
        if (mImageUrlList.contains(imagePath)) {
            mImageUrlList.remove(imagePath);
        }
        loadAdapter();
    }

    private void previewPicture(int position) {
        PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
        intent.setCurrentItem(position);
        // The placeholder is removed so preview positions line up with real photos;
        // onActivityResult puts it back through loadAdapter.
        if (mImageUrlList != null && mImageUrlList.contains("add"))
            mImageUrlList.remove("add");
        intent.setPhotoPaths(mImageUrlList);
        startActivityForResult(intent, RequestCode.REQUEST_CODE_PREVIEW);
    }

    /**
     * For a picker result, queues every path for compression and upload through the presenter;
     * otherwise it only rebuilds the grid from mImageUrlList.
     */
    private void checkAndUpload(ArrayList<String> paths, boolean isSelect) {
        if (isSelect) {
            // The queue is replaced rather than appended to, and the counter is reset to the new
            // batch size, which uploadImageSuccess counts down.
            mWaitUploadList.clear();
            mWaitUploadList.addAll(paths);
            mWaitUploadSize = mWaitUploadList.size();
            if (mWaitUploadSize > 0) {
                for (int i = 0; i < mWaitUploadSize; i++) {
                    mvpPresenter.photoCompression(this, mWaitUploadList.get(i));
                }
            }
        } else {
            loadAdapter();
        }
    }
}
