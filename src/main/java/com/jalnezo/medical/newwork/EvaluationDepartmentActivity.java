/*
 * Loads the evaluation questions for the hospital and department in the item passed to this
 * screen, lets the user answer them, and submits the answers with a written suggestion and a total
 * score. initView sets up the list and the seek bar. initData reads the intent extras, fills the
 * name fields and the title, and starts the request. The presenter replies through
 * getEvaluationInfoSuccess or getEvaluationInfoFailure. The adapter reports each choice back
 * through selectedAnswer, which fills mSubmitEvaluationModelMap. checkSubmitData compares that map
 * against mIndexListBeanList before calling submitEvaluation, and submitEvaluationSuccess closes
 * the screen.
 */
package com.jalnezo.medical.newwork;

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

/**
 * 科室评价
 */

@Route(path = "/app/work/evaluation_department")
public class EvaluationDepartmentActivity extends MvpActivity<EvaluationTeachingPresenter>
        implements EvaluationTeachingView, KeyboardLayout.KeyboardLayoutListener, EvaluationInfoAdapter.Callback {
    //backGroundView
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;
    //title
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_right)
    ImageView ivTitleBarRight;
    //load
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.n_sv)
    NestedScrollView nestedScrollView;
    //employ
    @BindView(R.id.et_employer)
    EditText etEmployer;
    //department
    @BindView(R.id.et_department)
    EditText etDepartment;
    //RecycleView
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.et_suggestion)
    EditText etSuggestion;//建议

    @BindView(R.id.bt_submit)
    Button btSubmit;//提交

    @BindView(R.id.seekBar_zpf)
    SeekBar seekBar;//滑动条
    @BindView(R.id.tv_zpf)
    TextView tvZpf;//总评分

    /**
     * Read from the "title" entry of the nested extras bundle in initData, then shown by
     * initTitleView.
     */
    private String mTitle = "";
    /**
     * Supplies the hospital and department ids and names for the request and the submission; it
     * stays null when the extras lack "item_type".
     */
    private WorkModel.ItemType mItemType = null;
    /**
     * Set in getEvaluationInfoSuccess; its size is the number of answers checkSubmitData requires
     * before it submits.
     */
    private List<EvaluationTeachingModel.Object.IndexListBean> mIndexListBeanList;
    //底部提交数据
    private Map<Integer, SubmitEvaluationModel> mSubmitEvaluationModelMap;

    @Override
    public int getContentViewId() {
        return R.layout.activity_evaluation_department;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Ties the form's scroll view to loadDataLayout, whose showLoading, showSuccess and
        // showError calls are made by sendRequest and the presenter callbacks.
        loadDataLayout.setBindView(nestedScrollView);
        initRecyclerView();
        // Starts updating the score label, which checkSubmitData later parses for the score it
        // submits.
        initSeebar();
    }

    /**
     * 滑动条事件监听
     */
    private void initSeebar() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps the label in the form "<label>:<progress>". For example, progress 85 with
                // the label "Total" gives "Total:85", and checkSubmitData reads back the 85 after
                // the colon.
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

    private void initTitleView() {
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        ivTitleBarRight.setImageResource(R.mipmap.icon_evaluation_history);
    }

    @Override
    public void initData() {
        super.initData();
        // Everything is read from a Bundle nested under the key "bundle". If either bundle is
        // missing, mTitle stays empty and mItemType stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Bundle itemBundle = bundle.getBundle("bundle");
            if (itemBundle != null) {
                mTitle = itemBundle.getString("title");
                mItemType = (WorkModel.ItemType) itemBundle.getSerializable("item_type");
            }
        }
        if (mItemType != null) {
            // Default names come first. The English names below replace them only when
            // isEnglishEvo() is true and the English value is non-null and non-empty.
            etEmployer.setText(mItemType.getOtherRotation().getHospital_name());
            etDepartment.setText(mItemType.getOtherRotation().getDepartment_name());
            if(AppSharedPreferencesUtils.isEnglishEvo()){
                if (mItemType.getOtherRotation().getHospital_ename()!=null&&!mItemType.getOtherRotation().getHospital_ename().isEmpty()){
                    etEmployer.setText(mItemType.getOtherRotation().getHospital_ename());
                }
                if (mItemType.getOtherRotation().getDepartment_ename()!=null&&!mItemType.getOtherRotation().getDepartment_ename().isEmpty()){
                    etDepartment.setText(mItemType.getOtherRotation().getDepartment_ename());
                }
            }
        }
        // Runs here rather than in initView because the title text is only known after the extras
        // have been read above.
        initTitleView();
        // The request needs mItemType's hospital and department ids, so it is sent only after the
        // extras are read.
        sendRequest();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayout);
        recyclerView.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, 0, ContextCompat.getColor(this, R.color.white)));
    }

    @OnClick({R.id.iv_title_bar_left, R.id.iv_title_bar_right, R.id.load_data_layout, R.id.bt_submit})
    public void onClick(View view) {
        // Branches on view identity. The four ids bound above are the back arrow, the history
        // icon, the loading layout and the submit button.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(ivTitleBarRight)) {
            //历史评价
            pushActivity("/app/work/evaluation_department_list");
        } else if (view.equals(loadDataLayout)) {
            // Tapping the loading layout, which is shown after a load error, sends the request
            // again.
            sendRequest();
        } else if (view.equals(btSubmit)) {
            checkSubmitData();
        }
    }

    /**
     * 请求评价信息
     */
    private void sendRequest() {
        // Sends the hospital id, the department id and the type "department". The result comes
        // back through getEvaluationInfoSuccess or getEvaluationInfoFailure.
        loadDataLayout.showLoading();
        mvpPresenter.getEvaluationInfo(mItemType.getOtherRotation().getHospital_id(),
                mItemType.getOtherRotation().getDepartment_id(), "department");
    }

    @Override
    public void onKeyboardStateChanged(boolean show, int height) {
        // This listener is registered only in getEvaluationInfoSuccess, so the submit button
        // starts hiding and showing with the keyboard only once the questions have loaded.
        if (show) {
            btSubmit.setVisibility(View.GONE);
        } else {
            btSubmit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 检查数据
     */
    private void checkSubmitData() {
        // The map is keyed by question id, so changing an answer replaces its entry and the size
        // counts distinct answered questions. For example, with 5 questions and 4 answered, 4 < 5
        // and the error toast is shown. The checks run in order: answers first, then the
        // suggestion, then the score.
        if (mSubmitEvaluationModelMap != null && mSubmitEvaluationModelMap.values().size() >= mIndexListBeanList.size()) {
            JSONArray array = new JSONArray();
            // HashMap iteration order is unspecified, so the entries in the JSON array need not
            // follow the order of the questions.
            for (SubmitEvaluationModel submitDetailModel : mSubmitEvaluationModelMap.values()) {
                JSONObject jsonObject = new JSONObject();
                System.out.println("Value = " + submitDetailModel.getZbdm());
                try {
                    jsonObject.put("zbbh", submitDetailModel.getZbbh());
                    jsonObject.put("zbdm", submitDetailModel.getZbdm());
                    jsonObject.put("zbmc", submitDetailModel.getZbmc());
                    jsonObject.put("fz", submitDetailModel.getFz());
                    jsonObject.put("xxdm", submitDetailModel.getXxdm());
                    jsonObject.put("xxmc", submitDetailModel.getXxmc());
                    array.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The result is a JSON array of objects with the keys zbbh, zbdm, zbmc, fz, xxdm and
            // xxmc, sent as the detail argument.
            String detail = array.toString();
            Log.e("======", array.toString());
            String suggest = etSuggestion.getText().toString().trim();
            // A suggestion that is empty or only whitespace stops the submission with an error
            // toast.
            if (TextUtils.isEmpty(suggest)) {
                ToastUtils.showToast(mActivity, getResources().getString(R.string.fill_suggestions), R.mipmap.icon_toast_error);
                return;
            }
            String zpf = tvZpf.getText().toString();
            // Takes the text after the first colon. For "Total:85", indexOf returns 5,
            // substring(6) gives "85", and the score is 85.
            int score = Integer.parseInt(zpf.substring(zpf.indexOf(":") + 1).trim());
            // A score of zero or less is rejected before anything is sent.
            if (score <= 0) {
                ToastUtils.showToast(mActivity, getResources().getString(R.string.total_socre_not_be_0), R.mipmap.icon_toast_error);
                return;
            }
            // On success the presenter calls submitEvaluationSuccess, which closes the screen.
            mvpPresenter.submitEvaluation("department", mItemType.getOtherRotation().getDepartment_id(),
                    mItemType.getOtherRotation().getDepartment_name(), detail, suggest,
                    mItemType.getOtherRotation().getRotary_id(), score);
        } else {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.complete_question_of_department), R.mipmap.icon_toast_error);
            return;
        }
    }

    @Override
    public void getEvaluationInfoSuccess(EvaluationTeachingModel.Object object) {
        loadDataLayout.showSuccess();
        // The keyboard listener is attached here, so it becomes active only after a successful
        // load.
        keyboardLayout.setKeyboardListener(this);
        // The stored list sets the answer count checkSubmitData requires. The answer map is not
        // reset here, so answers recorded before a reload are kept.
        mIndexListBeanList = object.getIndexList();
        // Passing this as the callback makes the adapter report each chosen option through
        // selectedAnswer.
        EvaluationInfoAdapter evaluationInfoAdapter = new EvaluationInfoAdapter(mActivity, object.getIndexList(), this);
        recyclerView.setAdapter(evaluationInfoAdapter);
    }

    @Override
    public void getEvaluationInfoFailure() {
        // The error state remains until the user taps loadDataLayout, which calls sendRequest
        // again through onClick.
        loadDataLayout.showError();
    }

    @Override
    public void submitEvaluationSuccess() {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.evaluate_success), R.mipmap.icon_toast_right);
        // Closes the screen right after the success toast, so the form cannot be submitted twice
        // from the same screen.
        AppActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void requestFailure(int code, String message) {
        // Only the base handling runs here, and loadDataLayout keeps whatever state it had.
        super.requestFailure(code, message);

    }

    /**
     * 收集选择的答案
     *
     * @param indexNumber 指标编号
     * @param indexId     指标代码
     * @param indexName   指标名称
     * @param score       分值
     * @param optionId    选项代码
     * @param optionName  选项名称
     */
    @Override
    public void selectedAnswer(String indexNumber, int indexId, String indexName, int score, int optionId, String optionName) {
        // The map is created on the first answer. Until then it is null, and checkSubmitData
        // treats a null map as "not all answered".
        if (mSubmitEvaluationModelMap == null) {
            mSubmitEvaluationModelMap = new HashMap<>();
        }
        SubmitEvaluationModel model = new SubmitEvaluationModel();
        model.setZbbh(indexNumber);
        model.setZbdm(indexId);
        model.setZbmc(indexName);
        model.setFz(score);
        model.setXxdm(optionId);
        model.setXxmc(optionName);
        // Keyed by indexId, so a later choice for the same question overwrites the earlier one
        // instead of adding a second entry.
        mSubmitEvaluationModelMap.put(indexId, model);
    }
}
