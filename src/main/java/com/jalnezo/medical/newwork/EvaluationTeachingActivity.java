/*
 * Lets the user score a teacher for a rotation. initData reads the title and rotation item from
 * the launching intent, fills in the employer and department, then asks the presenter for the
 * evaluation indicators of that hospital and department with the type "teacher".
 * getEvaluationInfoSuccess shows the indicators through an EvaluationInfoAdapter, and each answer
 * the adapter reports through selectedAnswer is kept in a map keyed by indicator code. The teacher
 * is picked on another screen and returned through onActivityResult, the total score comes from a
 * SeekBar, and checkSubmitData validates all of it before submitting.
 */
package com.jalnezo.medical.newwork;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.newwork.adapter.EvaluationInfoAdapter;
import com.jalnezo.medical.newwork.mvp.model.EvaluationTeachingModel;
import com.jalnezo.medical.newwork.mvp.model.SubmitEvaluationModel;
import com.jalnezo.medical.newwork.mvp.presenter.EvaluationTeachingPresenter;
import com.jalnezo.medical.newwork.mvp.view.EvaluationTeachingView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.RequestCode;
import com.jalnezo.medical.work.mvp.model.WorkModel;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.KeyboardLayout;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.RecycleViewDivider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/app/work/evaluation_teaching")
public class EvaluationTeachingActivity extends MvpActivity<EvaluationTeachingPresenter> implements EvaluationTeachingView, KeyboardLayout.KeyboardLayoutListener, EvaluationInfoAdapter.Callback {
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_right)
    ImageView ivTitleBarRight;
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.tv_zpf)
    TextView tvZpf;
    @BindView(R.id.seekBar_zpf)
    SeekBar seekBar;
    @BindView(R.id.n_sv)
    NestedScrollView nestedScrollView;
    @BindView(R.id.et_employer)
    EditText etEmployer;
    @BindView(R.id.et_department)
    EditText etDepartment;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_suggestion)
    EditText etSuggestion;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;
    @BindView(R.id.ll_teacher)
    LinearLayout llTeacher;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    private String mTitle = "";
    private WorkModel.ItemType mItemType = null;
    /**
     * -1 means no teacher has been chosen; checkSubmitData refuses to submit until
     * onActivityResult replaces it.
     */
    private int mTeacherId = -1;
    private String mTeacherName = "";
    /**
     * Answers are keyed by the indicator code zbdm, and the map stays null until the first answer
     * arrives.
     */
    private Map<Integer, SubmitEvaluationModel> mSubmitEvaluationModelMap;
    /**
     * Holds the indicators from the last successful load; their count is the number of answers
     * needed before submitting.
     */
    private List<EvaluationTeachingModel.Object.IndexListBean> mIndexListBeanList;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Hands the scroll view to the load-data layout, whose showLoading, showError and
        // showSuccess states are used below.
        loadDataLayout.setBindView(nestedScrollView);
        initRecyclerView();
        initSeebar();
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        ivTitleBarRight.setImageResource(R.mipmap.icon_evaluation_history);
    }

    private void initSeebar() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps the label in the form "<label>:<progress>", which checkSubmitData parses
                // back after the colon, so the colon must stay; progress 80 gives a label ending
                // in ":80".
                tvZpf.setText(getResources().getString(R.string.total_evaluate) + ":" + progress);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        //获取外出实习和轮转出科数据
        if (getIntent().getExtras() != null){
            // Arguments arrive nested in a bundle under the key "bundle", which carries the title
            // and the serialized item type.
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null){
                mTitle = bundle.getString("title");
                mItemType = (WorkModel.ItemType) bundle.getSerializable("item_type");
            }
        }
        if (mItemType != null){
            etEmployer.setText(mItemType.getOtherRotation().getHospital_name());
            etDepartment.setText(mItemType.getOtherRotation().getDepartment_name());
            // In English mode an English name replaces the local one only when it is non-null and
            // non-empty; otherwise the local name set above stays.
            if (AppSharedPreferencesUtils.isEnglishEvo()){
                if (mItemType.getOtherRotation().getHospital_ename() != null && !mItemType.getOtherRotation().getHospital_ename().isEmpty()){
                    etEmployer.setText(mItemType.getOtherRotation().getHospital_ename());
                }
                if (mItemType.getOtherRotation().getDepartment_ename() != null && !mItemType.getOtherRotation().getDepartment_ename().isEmpty()){
                    etDepartment.setText(mItemType.getOtherRotation().getDepartment_ename());
                }
            }

        }
        // The title is set here, after mTitle has been read from the intent.
        initTitleView();
        sendRequest();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        RecycleViewDivider divider = new RecycleViewDivider(this,LinearLayoutManager.VERTICAL,0, ContextCompat.getColor(this,R.color.white));
        recyclerView.addItemDecoration(divider);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.iv_title_bar_right, R.id.load_data_layout, R.id.ll_teacher, R.id.bt_submit})
    public void onClick(View view){
        if (view.equals(ivTitleBarLeft)){
            AppActivityManager.getInstance().killActivity(this);
        }else if (view.equals(ivTitleBarRight)){
            pushActivity("/app/work/evaluation_teaching_list");
        }else if (view.equals(loadDataLayout)){
            sendRequest();
        }else if (view.equals(llTeacher)){
            Bundle bundle = new Bundle();
            // The teacher picker gets the department id and rotary id and is started for
            // REQUEST_CODE_TEACHING_TEACHER; the chosen teacher comes back through
            // onActivityResult.
            bundle.putInt("department_id",mItemType.getOtherRotation().getDepartment_id());
            bundle.putInt("rotaryId",mItemType.getIsRotation().getRotary_id());
            pushActivity("/app/work/select_evaluation_teacher",bundle,RequestCode.REQUEST_CODE_TEACHING_TEACHER);
        }else if (view.equals(btSubmit)){
            checkSubmitData();
        }
    }

    private void sendRequest(){
        // The loading state stays until getEvaluationInfoSuccess or getEvaluationInfoFailure
        // replaces it.
        loadDataLayout.showLoading();
        mvpPresenter.getEvaluationInfo(mItemType.getOtherRotation().getHospital_id(), mItemType.getOtherRotation().getDepartment_id(),"teacher");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_evaluation_teaching;
    }

    @Override
    public void onKeyboardStateChanged(boolean isShown, int keyboardHeight) {
        // The submit button is hidden while the keyboard is shown and restored when it closes.
        if (isShown){
            btSubmit.setVisibility(View.GONE);
        }else {
            btSubmit.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Checks run in this order: teacher chosen, every indicator answered, suggestion filled, total
     * score above zero. The first failed check shows an error toast and returns without
     * submitting.
     */
    private void checkSubmitData(){
        if (mTeacherId == -1){
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_chose_teacher),R.mipmap.icon_toast_error);
            return;
        }
        // The answer count is compared with the loaded indicators; with 5 indicators and 4
        // answers, 4 is below 5, so the user is asked to finish.
        if (mSubmitEvaluationModelMap == null || mSubmitEvaluationModelMap.values().size() < mIndexListBeanList.size()){
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_complete_answer),R.mipmap.icon_toast_error);
            return;
        }
        JSONArray answers = new JSONArray();
        // Each answer becomes an object with the six SubmitEvaluationModel fields; the array
        // follows HashMap iteration order, not the indicator order.
        for (SubmitEvaluationModel model : mSubmitEvaluationModelMap.values()){
            JSONObject obj = new JSONObject();
            System.out.println("Value = " + model.getZbdm());
            try {
                obj.put("zbbh", model.getZbbh());
                obj.put("zbdm", model.getZbdm());
                obj.put("zbmc", model.getZbmc());
                obj.put("fz", model.getFz());
                obj.put("xxdm", model.getXxdm());
                obj.put("xxmc", model.getXxmc());
                answers.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String answerInfo = answers.toString();
        Log.e("======", answers.toString());
        String suggestion = etSuggestion.getText().toString().trim();
        if (TextUtils.isEmpty(suggestion)){
            ToastUtils.showToast(mActivity, getResources().getString(R.string.fill_suggestions),R.mipmap.icon_toast_error);
            return;
        }
        String allScore = tvZpf.getText().toString();
        // The score is the text after the first colon, trimmed, so a label ending in ":80" gives
        // 80.
        int total_score = Integer.parseInt(allScore.substring(allScore.indexOf(":") + 1).trim());
        // A score of 0 from the SeekBar is rejected here.
        if (total_score <= 0){
            ToastUtils.showToast(mActivity, getResources().getString(R.string.total_socre_not_be_0),R.mipmap.icon_toast_error);
            return;
        }
        mvpPresenter.submitEvaluation("teacher",mTeacherId,  mTeacherName,answerInfo,suggestion,mItemType.getOtherRotation().getRotary_id(),total_score);
    }

    @Override
    public void getEvaluationInfoSuccess(EvaluationTeachingModel.Object info) {
        loadDataLayout.showSuccess();
        // The keyboard listener is attached only after the indicators load, so before that the
        // keyboard does not hide the submit button.
        keyboardLayout.setKeyboardListener(this);
        // Stored so checkSubmitData can count the required answers; the adapter reports each
        // choice back through selectedAnswer on this activity.
        mIndexListBeanList = info.getIndexList();
        EvaluationInfoAdapter evaluationInfoAdapter = new EvaluationInfoAdapter(mActivity,info.getIndexList(),this);
        recyclerView.setAdapter(evaluationInfoAdapter);
    }

    @Override
    public void getEvaluationInfoFailure() {
        loadDataLayout.showError();
    }

    @Override
    public void submitEvaluationSuccess() {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.evaluate_success),R.mipmap.icon_toast_right);
        // The screen closes right after a successful submission.
        AppActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void requestFailure(int code, String msg) {
        super.requestFailure(code, msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A teacher is taken only when resultCode equals REQUEST_CODE_TEACHING_TEACHER and data is
        // present; the returned id and name replace any earlier choice.
        if (resultCode == RequestCode.REQUEST_CODE_TEACHING_TEACHER && data != null){
            Bundle bundle = data.getExtras();
            if (bundle != null){
                mTeacherId = bundle.getInt("id");
                mTeacherName = bundle.getString("name");
                tvTeacher.setText(mTeacherName);
            }
        }
    }

    /**
     * The adapter calls this for each chosen option, and it stores a fresh SubmitEvaluationModel
     * for that indicator.
     */
    @Override
    public void selectedAnswer(String zbbh, int zbdm, String zbmc, int fz, int xxdm, String xxmc) {
        if (mSubmitEvaluationModelMap == null){
            mSubmitEvaluationModelMap = new HashMap<>();
        }
        SubmitEvaluationModel submitEvaluationModel = new SubmitEvaluationModel();
        submitEvaluationModel.setZbbh(zbbh);
        submitEvaluationModel.setZbdm(zbdm);
        submitEvaluationModel.setZbmc(zbmc);
        submitEvaluationModel.setFz(fz);
        submitEvaluationModel.setXxdm(xxdm);
        submitEvaluationModel.setXxmc(xxmc);
        // Keying by zbdm means choosing option 2 and then option 3 for indicator 7 keeps only
        // option 3, so the map size equals the number of distinct indicators answered.
        mSubmitEvaluationModelMap.put(zbdm,submitEvaluationModel);
    }
}
