/*
 * Shows a fixed FAQ web page in a WebView under a title bar with a back icon. initView sets the
 * title, installs the WebView clients, enables JavaScript and starts the load. The back icon and
 * the hardware Back key both step back through the WebView's own page history first. They leave
 * the screen only when there is no earlier page. When the activity is destroyed, the WebView cache
 * is cleared.
 */
package com.jalnezo.medical.common;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpActivity;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

@Route(path = "/app/faq")
public class FAQActivity extends MvpActivity {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
        // A WebChromeClient gives the page a handler for browser UI events such as JavaScript
        // dialogs, which a bare WebView ignores.
        webView.setWebChromeClient(new WebChromeClient());
        // Supplying any WebViewClient keeps link navigation inside this WebView. Only the
        // SSL-error callback is overridden.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时停止加载
                handler.cancel();
            }
        });
        // JavaScript is enabled for the FAQ page; the SetJavaScriptEnabled lint warning is
        // suppressed on the method.
        webView.getSettings().setJavaScriptEnabled(true);
        // loadUrl returns at once and the page arrives later through the clients, so they must be
        // installed before this call.
        webView.loadUrl("https://www.faq-portal.example/faq/student.html");
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.faq);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }


    @OnClick({R.id.iv_title_bar_left})
    public void onClick(View v) {
        // Only the back icon is listed in @OnClick, but the comparison keeps the branch correct if
        // more views are routed here.
        if (v.equals(ivTitleBarLeft)) {
            // The null check covers clicks after the bindings have been cleared. With no history,
            // the activity is closed through AppActivityManager.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                AppActivityManager.getInstance().killActivity(this);
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_faq;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//捕捉返回事件按钮
        // Returning true consumes Back while the WebView still has history. Other keys, and Back
        // with empty history, fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (webView.canGoBack()){
                webView.goBack();//返回上一页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Passing true clears the cache files on disk as well as in memory.
            webView.clearCache(true);
        }
    }
}
