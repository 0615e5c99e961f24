/*
 * Collects a log entry (teacher, teacher type, project, experience text, up to nine photos and a
 * public/private flag) and submits it through the presenter. initData restores the teacher last
 * saved for the rotation's department and asks the presenter for its details. Picker screens
 * started from onClick return their choices to onActivityResult, which updates the shared teacher,
 * type and project fields. Photos from the picker go through checkAndUpload to the presenter for
 * compression and upload; uploadImageSuccess appends the remote URLs to mImageUrlList, which also
 * carries an "add" placeholder for the grid's add tile. On submit, checkSubmitData validates the
 * form; a teacher with id 0 is first looked up by phone, and checkHteacherSuccess asks the user to
 * confirm before the log is sent.
 */
package com.jalnezo.medical.newwork;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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

@Route(path = "/app/work/add_train_or_case_history")
public class AddTrainOrCaseHistoryActivity extends MvpPermissionActivity<AddLogPresenter> implements AddLogView, SubmitPhotosAdapter.Callback, BaseRecyclerAdapter.OnRecyclerViewItemClickListener {


    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_teacher_type)
    TextView tvTeacherType;
    @BindView(R.id.et_teacher_phone)
    EditText etTeacherPhone;
    @BindView(R.id.et_teacher_code)
    EditText etTeacherCode;
    @BindView(R.id.tv_teacher_gender)
    TextView tvTeacherGender;
    @BindView(R.id.ll_additional_info)
    LinearLayout llAdditionalInfo;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.et_experience)
    EditText etExperience;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_whether_open)
    TextView tvWhetherOpen;
    @BindView(R.id.switch_view)
    ShSwitchView shSwitchView;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;

    /**
     * Title shown in the title bar, read from the launching bundle.
     */
    private String mTitle;
    /**
     * Screen type from the launching bundle, forwarded unchanged to the project picker.
     */
    private int mType = 0;

    /**
     * Supplies the rotation's department id and system id and names; initData and several handlers
     * dereference it, so the launching bundle must carry item_type.
     */
    private WorkModel.ItemType mItemType = null;

    /**
     * -1 means no teacher chosen, which blocks submit and the type picker; 0 means a teacher that
     * needs the extra phone, work number and gender fields plus a server lookup by phone; any
     * other value is an existing teacher id sent directly with the log.
     */
    private int mTeacherId = -1;
    private String mTeacherName = "";
    /**
     * 0 means no type chosen and fails validation; it is set from the teacher result, the type
     * picker or the teacher detail reply.
     */
    private int mTeacherTypeId = 0;
    private String mTeacherTypeName = "";
    /**
     * English type name, shown instead of the other name when
     * AppSharedPreferencesUtils.isEnglishEvo() is true.
     */
    private String mTeacherTypeEName = "";

    /**
     * Project id from the project picker; 0 means none chosen and fails validation.
     */
    private int mTaskId = 0;

    /**
     * Photo cap; the picker is only allowed the free slots, e.g. 3 photos attached leaves 9 - 3 =
     * 6.
     */
    private final int MAX_PICTURE_NUMBER = 9;
    private SubmitPhotosAdapter mSubmitPhotosAdapter;
    /**
     * Remote URLs of uploaded photos plus, while under the cap, an "add" entry that the adapter
     * shows as the add tile; that entry is removed before the list goes to the picker, the preview
     * or the server.
     */
    private ArrayList<String> mImageUrlList = new ArrayList<String>();
    /**
     * Local paths from the latest picker result, each handed to the presenter for compression.
     */
    private List<String> mWaitUploadList = new ArrayList<String>();
    /**
     * Uploads still outstanding in the current batch; counting down to 0 triggers one grid rebuild
     * for the whole batch.
     */
    private int mWaitUploadSize = 0;

    /**
     * Index last chosen in the gender picker, -1 for none; passed back so the picker opens at the
     * previous choice.
     */
    private int OPTION_TEACHER_GENDER = -1;
    /**
     * Display text of the chosen gender; empty counts as unset for a teacher with id 0, and
     * checkHteacherSuccess maps it to a code.
     */
    private String mTeacherGender = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_train_or_case_history;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The submit button is hidden while the soft keyboard is shown and restored when it
        // closes.
        keyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean show, int keyboardHeight) {
                if (show){
                    btSubmit.setVisibility(View.GONE);
                }else {
                    btSubmit.setVisibility(View.VISIBLE);
                }
            }
        });

        // Switch on means public; submit sends the inverse as the private flag, 1 when the switch
        // is off.
        shSwitchView.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean openState) {
                if (openState) {
                    tvWhetherOpen.setText(getResources().getString(R.string.public_s));
                } else {
                    tvWhetherOpen.setText(getResources().getString(R.string.private_s));
                }
            }
        });

        shSwitchView.setOn(true);

        initRecyclerView();
    }

    private void initRecyclerView(){
        // Three-column grid; the two decorations add 10-unit white gaps in both directions.
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 10, ContextCompat.getColor(this,R.color.white)));
        recyclerView.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.VERTICAL, 10, ContextCompat.getColor(this,R.color.white)));
        // With the list still empty, loadAdapter adds the placeholder, so the grid starts with a
        // single add tile.
        loadAdapter();
    }

    @Override
    public void initData() {
        super.initData();

        // Arguments arrive nested under the "bundle" extra rather than as top-level extras.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mTitle = bundle.getString("title");
                mType = bundle.getInt("type");
                mItemType = (WorkModel.ItemType) bundle.getSerializable("item_type");
            }
        }

        // Prefills with the teacher that submitSuccess saved for this department; the presenter's
        // reply arrives in getHteacherSuccess.
        int departmentId = mItemType.getIsRotation().getDepartment_id();
        SelectTeacherModel.TeacherModelItem teacher = AppSharedPreferencesUtils.getInstance().getTeachingTeacher(departmentId);
        if (teacher != null){
            mTeacherId = teacher.getId();
            mvpPresenter.getHteacherDetail(mTeacherId);
        }

        initTitleView();
    }

    /**
     * Checks in a fixed order and stops at the first failure with an error toast: teacher, teacher
     * type, then for id 0 the phone (non-empty and passing isCorrectMobile), work number and
     * gender, then project and experience text.
     */
    public void checkSubmitData(){
        mItemType.getIsRotation().getDepartment_id();
        String strExperience = etExperience.getText().toString().trim();
        String strTeacherCode = etTeacherCode.getText().toString().trim();
        String strTeacherPhone = etTeacherPhone.getText().toString().trim();

        if (mTeacherId == -1){
            ToastUtils.showToast(mActivity,getResources().getString(R.string.please_chose_teacher),R.mipmap.icon_toast_error);
            return;
        }

        if (mTeacherTypeId == 0){
            ToastUtils.showToast(mActivity,getResources().getString(R.string.please_chose_teacher_type),R.mipmap.icon_toast_error);
            return;
        }

        if (mTeacherId == 0){
            if (TextUtils.isEmpty(strTeacherPhone)){
                ToastUtils.showToast(mActivity,getResources().getString(R.string.please_input_teacher_phone),R.mipmap.icon_toast_error);
                return;
            }

            if (!isCorrectMobile(strTeacherPhone)){
                ToastUtils.showToast(mActivity,getResources().getString(R.string.please_input_correct_teacher_phone),R.mipmap.icon_toast_error);
                return;
            }

            if (TextUtils.isEmpty(strTeacherCode)){
                ToastUtils.showToast(mActivity,getResources().getString(R.string.please_input_teacher_work_number),R.mipmap.icon_toast_error);
                return;
            }

            if (TextUtils.isEmpty(mTeacherGender)){
                ToastUtils.showToast(mActivity,getResources().getString(R.string.please_chose_teacher_sex),R.mipmap.icon_toast_error);
                return;
            }
        }

        if (mTaskId == 0){
            ToastUtils.showToast(mActivity,getResources().getString(R.string.please_chose_project),R.mipmap.icon_toast_error);
            return;
        }

        if (TextUtils.isEmpty(strExperience)){
            ToastUtils.showToast(mActivity,getResources().getString(R.string.please_input_your_experience),R.mipmap.icon_toast_error);
            return;
        }

        boolean isPrivate = !shSwitchView.isOn();

        // The placeholder is dropped so it is not joined into the image string sent to the server;
        // remove(Object) deletes only the first match, and loadAdapter never adds a second.
        if (mImageUrlList.contains("add")) {
            mImageUrlList.remove("add");
        }

        // A teacher with id 0 is checked by phone within the current rotation's hospital and the
        // flow continues in checkHteacherSuccess; any other teacher is submitted at once with a
        // 1/0 private flag.
        if (mTeacherId == 0){
            mvpPresenter.checkTeacherExist(AppSharedPreferencesUtils.getInstance().getCurrentRotation().getHospital_id(),strTeacherPhone);
        }else {
            mvpPresenter.addTrainOrCaseHistoryLog(mTeacherId,mTeacherName,mTeacherTypeId,mTaskId,strExperience, StringUtils.listToString(mImageUrlList),isPrivate?1:0);
        }
    }

    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        tvTitleBarTitle.setText(mTitle);
    }

    /**
     * One handler for every bound click, dispatched by comparing the clicked view with each bound
     * field.
     */
    @OnClick({R.id.iv_title_bar_left, R.id.tv_teacher, R.id.tv_teacher_type,R.id.tv_project, R.id.bt_submit,R.id.tv_teacher_gender})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(tvTeacher)) {
            Bundle bundle = new Bundle();
            bundle.putInt("department_id",mItemType.getIsRotation().getDepartment_id());
            // The chosen teacher comes back through onActivityResult under
            // REQUEST_CODE_TEACHING_TEACHER.
            pushActivity("/app/work/select_teacher",bundle,RequestCode.REQUEST_CODE_TEACHING_TEACHER);
        } else if (view.equals(tvTeacherType)) {
            // The type picker opens only for a teacher with id 0; for an existing teacher the type
            // comes with the teacher, so the tap does nothing.
            if (mTeacherId == -1){
                ToastUtils.showToast(mActivity,getResources().getString(R.string.please_chose_teacher),R.mipmap.icon_toast_error);
            }else if (mTeacherId == 0) {
                pushActivity("/app/work/select_teacher_type",RequestCode.REQUEST_CODE_SELECT_TEACHER_TYPE);
            }
        }else if (view.equals(tvProject)) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", mType);
            // The project picker gets the rotation's system id and names as its task values, plus
            // the screen type.
            bundle.putInt("task_id",mItemType.getIsRotation().getSystem_id());
            bundle.putString("task_name",mItemType.getIsRotation().getSystem_name());
            bundle.putString("task_ename",mItemType.getIsRotation().getSystem_ename());
            pushActivity("/app/work/select_project", bundle, RequestCode.REQUEST_CODE_SELECT_PROJECT);
        }else if (view.equals(btSubmit)) {
            checkSubmitData();
        }else if (view.equals(tvTeacherGender)) {
            // The previous index is passed so the picker starts there; the callback stores both
            // the index and the display text.
            int optionGender = OPTION_TEACHER_GENDER;
            OptionsPickerViewUtils.showGenderPopupWindow(mActivity, new OptionsPickerViewUtils.selectGenderListener() {
                @Override
                public void selectGender(int option, String gender) {
                    OPTION_TEACHER_GENDER = option;
                    mTeacherGender = gender;
                    tvTeacherGender.setText(gender);
                }
            }, optionGender);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Selection results are matched here on the result code the picker screen returns, while
        // the photo results below are matched on the request code after RESULT_OK.
        switch (resultCode){
            case RequestCode.REQUEST_CODE_TEACHING_TEACHER:
                if (data != null){
                    Bundle bundle = data.getExtras();
                    if (bundle != null){
                        mTeacherId = bundle.getInt("id");
                        mTeacherName = bundle.getString("name");
                        mTeacherTypeId = bundle.getInt("type_id");
                        mTeacherTypeName =  bundle.getString("type_name");
                        mTeacherTypeEName =  bundle.getString("type_ename");

                        tvTeacher.setText(mTeacherName);
                        String teacherTypeName = AppSharedPreferencesUtils.isEnglishEvo() ? mTeacherTypeEName:mTeacherTypeName;
                        tvTeacherType.setText(teacherTypeName);
                    }

                    // Id 0 reveals the extra phone, work number and gender fields; any other
                    // teacher clears those inputs and the gender choice and hides them, so values
                    // typed for an earlier choice are dropped.
                    if (mTeacherId == 0){
                        llAdditionalInfo.setVisibility(View.VISIBLE);
                    }else {
                        OPTION_TEACHER_GENDER = -1;
                        mTeacherGender = "";
                        etTeacherCode.setText("");
                        etTeacherPhone.setText("");

                        llAdditionalInfo.setVisibility(View.GONE);
                    }
                }
                break;
            case RequestCode.REQUEST_CODE_SELECT_PROJECT:
                if (data != null){
                    Bundle bundle = data.getExtras();
                    if (bundle != null){
                        mTaskId = bundle.getInt("id");
                        String projectName = bundle.getString("name");
                        String projectSystemName = bundle.getString("systemName");
                        // Shown as "system — project".
                        tvProject.setText(projectSystemName + " — " + projectName);
                    }
                }
                break;
            case RequestCode.REQUEST_CODE_SELECT_TEACHER_TYPE:
                if (data != null){
                    Bundle bundle = data.getExtras();
                    if (bundle != null){
                        mTeacherTypeId = bundle.getInt("type_id");
                        mTeacherTypeName = bundle.getString("type_name");
                        mTeacherTypeEName = bundle.getString("type_ename");

                        String teacherTypeName = AppSharedPreferencesUtils.isEnglishEvo() ? mTeacherTypeEName:mTeacherTypeName;
                        tvTeacherType.setText(teacherTypeName);
                    }
                }
                break;
        }

        // A picker result starts uploads; a preview result replaces the list with the photos kept
        // and rebuilds the grid; any other outcome, cancel included, only rebuilds the grid, which
        // restores the add tile removed before the screen was opened.
        ArrayList<String> result = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RequestCode.REQUEST_CODE_CAMERA:
                    result = data.getStringArrayListExtra("select_result");
                    checkAndUpload(result, true);
                    break;
                case RequestCode.REQUEST_CODE_PREVIEW:
                    result = data.getStringArrayListExtra("preview_result");
                    if (result != null) {
                        mImageUrlList.clear();
                        mImageUrlList.addAll(result);
                    }
                    checkAndUpload(result, false);
                    break;
            }
        } else {
            checkAndUpload(result, false);
        }
    }

    /**
     * Re-adds the placeholder when the list is below the cap and lacks it, e.g. 4 photos become 5
     * entries while 9 photos get none; then the adapter is created once and refreshed on later
     * calls.
     */
    private void loadAdapter() {
        if ((mImageUrlList.size() != 0) && (mImageUrlList.size() < MAX_PICTURE_NUMBER)) {
            if (!mImageUrlList.contains("add")) {
                mImageUrlList.add("add");
            }
        } else if (mImageUrlList.size() == 0) {
            mImageUrlList.add("add");
        }

        if (mSubmitPhotosAdapter == null) {
            mSubmitPhotosAdapter = new SubmitPhotosAdapter(this, mImageUrlList, this);
            recyclerView.setAdapter(mSubmitPhotosAdapter);
        } else {
            mSubmitPhotosAdapter.refresh(mImageUrlList);
        }
        // onItemClick reads the adapter's own list to tell the add tile from a photo.
        mSubmitPhotosAdapter.setOnRecyclerViewItemClickListener(this);
    }

    @Override
    public void onItemClick(int position) {
        // The add tile asks for camera and storage permission and then opens the picker; a photo
        // opens the preview at the tapped index.
        if (mSubmitPhotosAdapter.getmList().get(position).equals("add")) {
            //实现单击添加图片的功能
            requestPicturePermission();
        } else {
            previewPicture(position);
        }
    }

    @Override
    public void uploadImageSuccess(String filepath, String remoteUrl) {
        // Each success adds one URL and lowers the counter; for a batch of 3 the grid reloads only
        // on the third reply.
        mWaitUploadSize--;
        mImageUrlList.add(remoteUrl);
        if (mWaitUploadSize <= 0) {
            loadAdapter();
        }
    }

    @Override
    public void uploadImageFailure() {

    }

    @Override
    public void submitSuccess(Map<String, Double> map) {
        SelectTeacherModel.TeacherModelItem item = new SelectTeacherModel.TeacherModelItem();
        item.setId(mTeacherId);
        item.setName(mTeacherName);
        item.setTeachertype(mTeacherTypeId);
        item.setTeachertypename(mTeacherTypeName);
        item.setTeachertypeename(mTeacherTypeEName);

        if (map != null){
            item.setId(map.get("teacherId").intValue());
        }

        int departmentId = mItemType.getIsRotation().getDepartment_id();
        AppSharedPreferencesUtils.getInstance().saveTeachingTeacher(departmentId,item);

        ToastUtils.showToast(mActivity,getResources().getString(R.string.submit_successfully), R.mipmap.icon_toast_right);
        AppActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void submitFailure() {
        ToastUtils.showToast(mActivity,getResources().getString(R.string.submit_failed), R.mipmap.icon_toast_error);
    }

    @Override
    public void getHteacherSuccess(Map<String, Object> map) {
        // The code reads numeric reply fields as Double and narrows them with intValue().
        Map data = (Map)map.get("detail");

        mTeacherName = (String) data.get("name");
        mTeacherId = ((Double)data.get("id")).intValue();
        mTeacherTypeName = (String)data.get("teachertypename");
        mTeacherTypeEName = (String)data.get("teachertypeename");
        mTeacherTypeId = ((Double)data.get("teachertype")).intValue();

        tvTeacher.setText(mTeacherName);
        String teacherTypeName = AppSharedPreferencesUtils.isEnglishEvo() ? mTeacherTypeEName:mTeacherTypeName;
        tvTeacherType.setText(teacherTypeName);
    }

    @Override
    public void getHteacherFailure() {
        ToastUtils.showToast(mActivity,getResources().getString(R.string.update_hteacher_failed), R.mipmap.icon_toast_error);
    }

    /**
     * Reply to the phone lookup for a teacher with id 0; form values and the private flag are
     * captured as finals for the dialog callbacks.
     */
    @Override
    public void checkHteacherSuccess(Map<String, Object> map) {

        final String strExperience = etExperience.getText().toString().trim();
        final String strTeacherPhone = etTeacherPhone.getText().toString().trim();
        final String strTeacherCode = etTeacherCode.getText().toString().trim();

        // 1 男  2 女
        String genderCode = "";
        // Gender text is compared with the localized man and women strings; any other text leaves
        // the code empty.
        if (mTeacherGender.equals(getResources().getString(R.string.man))) {
            genderCode = "1";
        } else if (mTeacherGender.equals(getResources().getString(R.string.women))) {
            genderCode = "2";
        }

        final String teacherGender = genderCode;
        final boolean isPrivate = !shSwitchView.isOn();


        int stat = ((Double)map.get("stat")).intValue();
        // stat 1 means a teacher with this phone already exists: confirming submits under that
        // teacher's id, name and type instead of the typed details, while cancelling keeps id 0 so
        // the form can be edited and submitted again.
        if (stat == 1){
            final Map<String,Object> teacherMap = (Map)map.get("teacherInfo");

             final CustomDialog customDialog = new CustomDialog(mActivity);
             customDialog.setTitle(String.format(getString(R.string.teacher_exist),
                     strTeacherPhone,teacherMap.get("departmentName"),teacherMap.get("name"),teacherMap.get("name")));
             customDialog.setNegativeTitle(getResources().getString(R.string.cancel));
             customDialog.setPositiveTitle(getResources().getString(R.string.confirm));
                customDialog.setOnNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mTeacherId = 0;
                        customDialog.dismiss();
                    }
                });
                customDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        customDialog.dismiss();

                        // The fields are updated as well so that submitSuccess saves this teacher
                        // for the department.
                        mTeacherId = ((Double) teacherMap.get("id")).intValue();
                        mTeacherTypeId = ((Double) teacherMap.get("teacherType")).intValue();
                        mTeacherName = (String) teacherMap.get("name");

                        mvpPresenter.addTrainOrCaseHistoryLog(
                                ((Double) teacherMap.get("id")).intValue(),
                                (String)teacherMap.get("name"),
                                ((Double) teacherMap.get("teacherType")).intValue(),
                                mTaskId,
                                strExperience,
                                StringUtils.listToString(mImageUrlList),
                                isPrivate ? 1 : 0);
                    }
                });
                customDialog.show();

        }else {
            // Otherwise the log goes out with id 0, the name shown in the teacher field, and the
            // extra work number, phone and gender code.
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
                    mvpPresenter.addTrainOrCaseHistoryLog(
                            mTeacherId,
                            mTeacherName,
                            mTeacherTypeId,
                            mTaskId,
                            strExperience,
                            StringUtils.listToString(mImageUrlList),
                            isPrivate ? 1 : 0,
                            strTeacherCode,
                            strTeacherPhone,
                            teacherGender);
                }
            });
            customDialog.show();

        }

    }

    @Override
    public void checkHteacherFailure() {
        ToastUtils.showToast(mActivity,getResources().getString(R.string.submit_failed), R.mipmap.icon_toast_error);
    }

    /**
     * EasyPermissions calls the method again under request 1002 once the permissions are granted,
     * which then opens the picker.
     */
    @AfterPermissionGranted(1002)
    public void requestPicturePermission(){
        if (EasyPermissions.hasPermissions(this, AppPermissionUtils.cameraAndWriteExternalStoragePermission)){
            addPicture();
        }else {
            EasyPermissions.requestPermissions(this,getResources().getString(R.string.access_to_album),
                    1002,AppPermissionUtils.cameraAndWriteExternalStoragePermission);
        }
    }

    /**
     * Opens a multi-select picker with a camera option; the placeholder is removed first so it
     * does not take a slot, e.g. 2 photos plus "add" allow 9 - 2 = 7 more.
     */
    private void addPicture() {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true); // 是否显示拍照
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
        }
        if ((mImageUrlList.size() > 0) && (mImageUrlList.contains("add"))) {
            mImageUrlList.remove("add");
        }
        intent.setMaxTotal(MAX_PICTURE_NUMBER - mImageUrlList.size());
        startActivityForResult(intent, RequestCode.REQUEST_CODE_CAMERA);
    }

    @Override
    public void deletePhoto(String filePath) {
        // Removes the deleted URL, then the rebuild re-adds the add tile once the list is below
        // nine.
        if (mImageUrlList.contains(filePath)){
            mImageUrlList.remove(filePath);
        }
        loadAdapter();
    }

    private void previewPicture(int position){
        PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
        intent.setCurrentItem(position);
        // The placeholder is removed so the preview receives only photos.
        if ((mImageUrlList != null) && (mImageUrlList.contains("add"))) {
            mImageUrlList.remove("add");
        }
        intent.setPhotoPaths(mImageUrlList);
        startActivityForResult(intent, RequestCode.REQUEST_CODE_PREVIEW);
    }

    /**
     * 验证手机格式
     */
    public static boolean isCorrectMobile(String number) {
        // 验证手机号码
        String mobile = "^((13[0-9])|(14[5,7,9])|(15[^4])|(16[0-9])|(18[0-9])|(17[0,1,3,5,6,7,8])|(19[0-9]))\\d{8}$";
        // Null or empty input fails; otherwise the whole string must match: one of the listed
        // three-character prefixes followed by exactly eight digits.
        if (TextUtils.isEmpty(number)) {
            return false;
        } else {
            return number.matches(mobile);
        }
    }

    /**
     * @param type true:选择照片，false:预览照片
     */
    private void checkAndUpload(ArrayList<String> result, boolean type) {
        // A new picker result replaces the pending batch and starts compressing each path; the
        // presenter continues to uploadImageSuccess for each one.
        if (type) {
            mWaitUploadList.clear();//每一次点击确定，都不管是新选的还是退出重选的，都进去更新的操作，新选的预览可能会多，原来选的预览可能会少，重新加上去即可
            mWaitUploadList.addAll(result);
            // The counter is set before any compression starts, so early replies count down from
            // the full batch size.
            mWaitUploadSize = mWaitUploadList.size();
            if (mWaitUploadSize > 0) {
                for (int i = 0; i < mWaitUploadSize; i++) {
                    //对图片进行压缩处理，压缩文件后调用压缩后接口中的内容
                    mvpPresenter.photoCompression(this, mWaitUploadList.get(i));
                }
            }
        } else {
            //在预览页面点击删除功能后，对其进行更新
            loadAdapter();
        }
    }

    @Override
    public void permissionPermanentRefused(int requestCode) {

    }

    @Override
    public void permissionGranted(int requestCode) {

    }

    @Override
    public void permissionDenied(int requestCode) {

    }

    @Override
    public void onActivityResultForAppSetting() {

    }

}
