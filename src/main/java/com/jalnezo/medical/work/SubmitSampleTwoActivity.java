/*
 * Shows the steps for returning a signed agreement of one item type, fetches that type's download
 * link and sample pictures, and lets the user copy the link or preview the pictures full screen.
 * initData reads the title and type from the nested "bundle" extra, fills the title bar and step
 * texts, sets up the horizontal picture list, then calls requestSample. The presenter answers
 * through getSampleInfoSuccess or requestFailure, which move loadDataLayout to its success or
 * error state. mDownloadUrl is the state the success callback and the copy button share.
 */
package com.jalnezo.medical.work;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.utils.RequestCode;
import com.jalnezo.medical.work.adapter.SamplePictureAdapter;
import com.jalnezo.medical.work.mvp.model.SubmitSampleOneModel;
import com.jalnezo.medical.work.mvp.presenter.SubmitSampleTwoPresenter;
import com.jalnezo.medical.work.mvp.view.SubmitSampleTwoView;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.RecycleViewDivider;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

@Route(path = "/app/submit_sample_two")
public class SubmitSampleTwoActivity extends MvpActivity<SubmitSampleTwoPresenter> implements SubmitSampleTwoView {

    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.layout_load_data)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_download_url)
    TextView tvDownloadUrl;
    @BindView(R.id.bt_copy)
    Button btCopy;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.recycler_view_sample)
    RecyclerView recyclerViewSample;
    @BindView(R.id.tv_three)
    TextView tvThree;

    private String mTitle = "";
    /**
     * Sent to the presenter and used to pick the step texts; stays 0 when the launching intent
     * carries no "bundle" extra.
     */
    private int mItemType = 0;
    /**
     * Decoded link from the last successful fetch; it stays empty until then, so the copy button
     * does nothing before data arrives.
     */
    private String mDownloadUrl = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_submit_sample_two;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Binding the layout to rlParent lets its loading, error and success states cover that
        // content; tapping it in the error state retries through requestSample.
        loadDataLayout.setBindView(rlParent);
        loadDataLayout.setRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSample();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // The extras and the nested "bundle" may both be absent; then the defaults stay, giving an
        // empty title and type 0.
        if (getIntent().getExtras() != null) {
            Bundle mBundle = getIntent().getExtras().getBundle("bundle");
            if (mBundle != null) {
                mTitle = mBundle.getString("title");
                mItemType = mBundle.getInt("item_type_id");
            }
        }

        initTitleView();

        requestSample();
    }

    /**
     * The loading state is shown before every request, so a retry from the error view starts the
     * same way as the first load.
     */
    private void requestSample() {
        loadDataLayout.showLoading();
        mvpPresenter.getSampleInfo(mItemType);
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);

        // Any type other than the two cases below leaves all three texts null, so the step views
        // show nothing.
        String one = null;
        String two = null;
        String three = null;

        // Step texts differ between internship (100012) and employment (100018) agreements
        switch (mItemType) {
            case 100012:
                one = "复制下载链接，导出并打印三份实习协议";
                two = "将三份实习协议的丙方部分填写完整，随后将三份实习协议提交给实习单位，令其填写";
                three = "双方各自保留一份实习协议，并将余下的乙方相关内容一份实习协议邮寄回学校，等待录入档案";
                break;
            case 100018:
                one = "复制下载链接，导出并打印三份就业协议";
                two = "将三份就业协议的丙方部分填写完整，随后将三份就业协议提交给就业单位，令其填写";
                three = "双方各自保留一份就业协议，并将余下的乙方相关内容一份就业协议邮寄回学校，等待录入档案";
                break;
        }

        tvOne.setText(one);
        tvTwo.setText(two);
        tvThree.setText(three);

        initRecyclerView();
    }

    /**
     * Sets only the horizontal layout and a 20-unit white divider; the adapter is attached later,
     * once data arrives in getSampleInfoSuccess.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewSample.setLayoutManager(layoutManager);
        recyclerViewSample.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 20, ContextCompat.getColor(this, R.color.white)));
    }

    @OnClick({R.id.iv_title_bar_left, R.id.bt_copy})
    public void onClick(View view) {
        // Both bound buttons reach this method, and it tells them apart by comparing the clicked
        // view with the bound fields.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(btCopy)) {
            // Copying is skipped while no link has been loaded or decoding left it empty; the link
            // serves as both the clip label and the clip text.
            if (!TextUtils.isEmpty(mDownloadUrl)) {
                ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                mClipboardManager.setPrimaryClip(ClipData.newPlainText(mDownloadUrl, mDownloadUrl));
                ToastUtils.showToast(this, "下载链接已复制到粘贴板", R.mipmap.icon_toast_right);
            }
        }
    }

    @Override
    public void requestFailure(int errorType, String errorMessage) {
        // The base class handles the error first, then the error view is shown, and tapping it
        // calls requestSample again.
        super.requestFailure(errorType, errorMessage);
        loadDataLayout.showError();
    }

    @Override
    public void getSampleInfoSuccess(final SubmitSampleOneModel.Object submitSampleOneModel) {
        loadDataLayout.showSuccess();

        // The server value is URL-decoded, so for example a%20b becomes "a b"; every Java platform
        // supports UTF-8, so in practice the catch branch only leaves the previous mDownloadUrl in
        // place.
        try {
            mDownloadUrl = URLDecoder.decode(submitSampleOneModel.getData_url(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        tvDownloadUrl.setText(mDownloadUrl);

        // Each success attaches a new adapter in place of any earlier one; tapping a picture opens
        // the preview on the full list, starting at the tapped position.
        SamplePictureAdapter adapter = new SamplePictureAdapter(this, submitSampleOneModel.getSamplePicUrlList());
        recyclerViewSample.setAdapter(adapter);

        adapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                PhotoPreviewIntent intent = new PhotoPreviewIntent(SubmitSampleTwoActivity.this);
                intent.setCurrentItem(position);
                intent.setPhotoPaths(submitSampleOneModel.getSamplePicUrlList());
                startActivityForResult(intent, RequestCode.REQUEST_CODE_PREVIEW);
            }
        });
    }
}
