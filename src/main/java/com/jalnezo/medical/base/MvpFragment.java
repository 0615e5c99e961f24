package com.jalnezo.medical.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.base.BaseView;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment form of MvpActivity: it inflates getContentViewId, binds the views, creates and
 * attaches the presenter of its type argument, registers on the event bus when asked, then calls
 * initView and initData. Loading and failures are shown by the hosting screen.
 */
public abstract class MvpFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P mvpPresenter;
    protected Activity mActivity;

    private Unbinder mUnbinder;

    public abstract int getContentViewId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getContentViewId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        mvpPresenter = MvpActivity.createPresenter(getClass());
        if (mvpPresenter != null) {
            mvpPresenter.attachView(this);
        }
        if (isRegisteredEventBus()) {
            EventBusUtils.register(this);
        }
        initView(savedInstanceState);
        initData();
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

    public void pushActivity(String path) {
        ARouter.getInstance().build(path).navigation(mActivity);
    }

    /**
     * The screens read the values from the nested extra "bundle".
     */
    public void pushActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).withBundle("bundle", bundle).navigation(mActivity);
    }

    /**
     * Started from this fragment, so that the result comes back to its onActivityResult.
     */
    public void pushActivity(String path, Bundle bundle, int requestCode) {
        Postcard postcard = ARouter.getInstance().build(path).withBundle("bundle", bundle);
        LogisticsCenter.completion(postcard);
        startActivityForResult(new Intent(mActivity, postcard.getDestination()).putExtras(postcard.getExtras()), requestCode);
    }

    @Override
    public void showLoading() {
        if (mActivity instanceof BaseView) {
            ((BaseView) mActivity).showLoading();
        }
    }

    @Override
    public void showMessageLoading(String msg) {
        if (mActivity instanceof BaseView) {
            ((BaseView) mActivity).showMessageLoading(msg);
        }
    }

    @Override
    public void dismissLoading() {
        if (mActivity instanceof BaseView) {
            ((BaseView) mActivity).dismissLoading();
        }
    }

    @Override
    public void requestFailure(int code, String msg) {
        if (mActivity instanceof BaseView) {
            ((BaseView) mActivity).requestFailure(code, msg);
        }
    }

    @Override
    public void onDestroyView() {
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        if (isRegisteredEventBus()) {
            EventBusUtils.unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
