package com.jalnezo.medical.mine;

import android.content.Intent;
import android.os.Bundle;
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
import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.common.mvp.model.UserModel;
import com.jalnezo.medical.mine.mvp.presenter.FeedbackPresenter;
import com.jalnezo.medical.mine.mvp.view.FeedbackView;
import com.jalnezo.medical.utils.GlideUtils;
import com.jalnezo.medical.utils.avatar.ImageSelectActivity;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.utils.UIUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 意见反馈: a text and up to MAX_PICTURES pictures from the album. Each picture is compressed and
 * uploaded as soon as it is chosen; the submit sends the text with the addresses of the uploaded
 * pictures, separated by commas.
 */
@Route(path = "/app/feedback")
public class FeedbackActivity extends MvpActivity<FeedbackPresenter> implements FeedbackView {
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.tv_add_picture)
    TextView tvAddPicture;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    private static final int MAX_PICTURES = 3;
    private static final int REQUEST_PICTURE = 100;

    /**
     * The uploaded pictures in the order chosen: the picked file's path and the server's address.
     */
    private final Map<String, String> mPictures = new LinkedHashMap<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitleBarTitle.setText(R.string.feedback);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.tv_add_picture, R.id.bt_submit})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(tvAddPicture)) {
            Intent intent = new Intent(this, ImageSelectActivity.class);
            intent.putExtra("image_select_type", ImageSelectActivity.TYPE_ALBUM);
            startActivityForResult(intent, REQUEST_PICTURE);
        } else if (view.equals(btSubmit)) {
            checkSubmitData();
        }
    }

    private void checkSubmitData() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, getResources().getString(R.string.feedback_content_empty),
                    R.mipmap.icon_toast_error);
            return;
        }
        UserModel.Student student = LoginAccountInfo.getInstance().load();
        mvpPresenter.feedback(Integer.valueOf(student.getId()), student.getToken(), content,
                TextUtils.join(",", mPictures.values()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && data != null) {
            mvpPresenter.photoCompression(this, data.getStringExtra("imgPath"));
        }
    }

    /**
     * Shows the picture before the add button; the button goes when MAX_PICTURES are there.
     */
    @Override
    public void uploadImageSuccess(String path, String url) {
        mPictures.put(path, url);
        ImageView imageView = new ImageView(this);
        int size = UIUtil.dip2px(this, 64);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = UIUtil.dip2px(this, 8);
        llPicture.addView(imageView, llPicture.indexOfChild(tvAddPicture), params);
        GlideUtils.loadDefaultPicture(this, path, imageView);
        tvAddPicture.setVisibility(mPictures.size() < MAX_PICTURES ? View.VISIBLE : View.GONE);
    }

    @Override
    public void uploadImageFailure() {
        // The presenter also reports the server's message through requestFailure.
    }

    @Override
    public void submitSuccess() {
        ToastUtils.showToast(this, getResources().getString(R.string.feedback_submitted),
                R.mipmap.icon_toast_right);
        AppActivityManager.getInstance().killActivity(this);
    }
}
