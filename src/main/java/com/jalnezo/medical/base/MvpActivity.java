package com.jalnezo.medical.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.jalnezo.medical.R;
import com.jalnezo.medical.utils.AppLanguageUtils;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.base.BaseView;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens. It sets the layout of getContentViewId, binds the screen's views, creates
 * the presenter named by the type argument and attaches the screen to it, registers on the event
 * bus when isRegisteredEventBus says so, then calls initView and initData.
 */
public abstract class MvpActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected P mvpPresenter;
    protected Activity mActivity;

    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;

    public abstract int getContentViewId();

    @Override
    protected void attachBaseContext(Context context) {
        // The screens show the language chosen at login.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            super.attachBaseContext(AppLanguageUtils.updateResources(context, AppSharedPreferencesUtils.getLoginLanguage()));
        } else {
            super.attachBaseContext(context);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AppActivityManager.getInstance().addActivity(this);
        setContentView(getContentViewId());
        mUnbinder = ButterKnife.bind(this);
        mvpPresenter = createPresenter(getClass());
        if (mvpPresenter != null) {
            mvpPresenter.attachView(this);
        }
        if (isRegisteredEventBus()) {
            EventBusUtils.register(this);
        }
        initImmersionBar();
        initView(savedInstanceState);
        initData();
    }

    /**
     * The presenter is the first type argument, in this class's chain of superclasses, that is a
     * presenter class; a screen without one has none.
     */
    @SuppressWarnings("unchecked")
    static <T> T createPresenter(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && BasePresenter.class.isAssignableFrom((Class<?>) arg)) {
                        try {
                            return (T) ((Class<?>) arg).newInstance();
                        } catch (Exception e) {
                            throw new IllegalStateException("cannot create " + arg, e);
                        }
                    }
                }
            }
        }
        return null;
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    protected boolean isRegisteredEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
    }

    /**
     * True when the touch falls outside the focused input field, so the soft keyboard may close.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            return !(event.getX() > leftTop[0] && event.getX() < leftTop[0] + v.getWidth()
                    && event.getY() > leftTop[1] && event.getY() < leftTop[1] + v.getHeight());
        }
        return false;
    }

    public void pushActivity(String path) {
        ARouter.getInstance().build(path).navigation(this);
    }

    /**
     * The screens read the values from the nested extra "bundle".
     */
    public void pushActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).withBundle("bundle", bundle).navigation(this);
    }

    public void pushActivity(String path, int requestCode) {
        ARouter.getInstance().build(path).navigation(this, requestCode);
    }

    public void pushActivity(String path, Bundle bundle, int requestCode) {
        ARouter.getInstance().build(path).withBundle("bundle", bundle).navigation(this, requestCode);
    }

    @Override
    public void showLoading() {
        showMessageLoading(getString(R.string.loading));
    }

    @Override
    public void showMessageLoading(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessage(msg);
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void requestFailure(int code, String msg) {
        ToastUtils.showToast(mActivity, msg, R.mipmap.icon_toast_error);
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        if (isRegisteredEventBus()) {
            EventBusUtils.unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        AppActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
