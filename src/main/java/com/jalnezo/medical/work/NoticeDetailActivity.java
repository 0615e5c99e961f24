/*
 * Shows one notice. It reads the notice id and title from the "bundle" extra, sets the title bar,
 * and asks the presenter for the notice detail while the load layout shows its loading state. On
 * success, getNoticeDetailSuccess wraps the returned HTML content in a page that stretches images
 * to full width and renders it in the WebView. On failure the layout switches to its error state,
 * and a tap on the layout sends the request again.
 */
package com.jalnezo.medical.work;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.work.mvp.model.NoticeModel;
import com.jalnezo.medical.work.mvp.presenter.NoticeDetailPresenter;
import com.jalnezo.medical.work.mvp.view.NoticeDetailView;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

/**
 * 公告
 */
@Route(path = "/app/notice_detail")
public class NoticeDetailActivity extends MvpActivity<NoticeDetailPresenter>
        implements NoticeDetailView {
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;

    /**
     * These stay 0 and empty when there is no "bundle" extra, and the request is still sent with
     * id 0; mTitle becomes null if the bundle has no "title" entry.
     */
    private int mNoticeId = 0;
    private String mTitle = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The WebView is registered with the load layout before initData's sendRequest calls
        // showLoading on it.
        loadDataLayout.setBindView(webView);
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mNoticeId = bundle.getInt("notice_id");
                mTitle = bundle.getString("title");
            }
        }
        initTitleView();
        // The title is set before the request, so the bar reads correctly while the notice loads.
        sendRequest();
    }

    private void sendRequest() {
        // Used for the first load and for retries from onClick, so each attempt puts the layout
        // back into loading first.
        loadDataLayout.showLoading();
        mvpPresenter.getNoticeDetail(mNoticeId);
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.load_data_layout})
    public void onClick(View view) {
        // The binding routes only these two views here; comparing against the bound fields picks
        // the action.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(loadDataLayout)) {
            sendRequest();
        }
    }

    @Override
    public void getNoticeDetailSuccess(NoticeModel.NoticeModelItem model) {
        loadDataLayout.showSuccess();
        String content = model.getContent();
        // A null or empty body leaves the WebView blank, even though the layout has already been
        // switched to success.
        if (!TextUtils.isEmpty(content)) {
            String html = "<!DOCTYPE html><html><head><title>公告</title><meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=0\"><style>\n" +
                    "\t\timg{\n" +
                    "\t\t\twidth:100%;\n" +//图片宽自适应
                    "\t\t}" +
                    "</style></head><body>" +
                    content +
                    "</body></html>";
            // With a null base URL, relative links or image paths inside the content have nothing
            // to resolve against.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    public void requestFailure(int tag, String msg) {
        super.requestFailure(tag, msg);
        // After the superclass's handling, the error state is shown, and tapping the layout
        // retries through onClick.
        loadDataLayout.showError();
    }
}
