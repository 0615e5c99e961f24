/*
 * Stand-in for ImmersionBar 2.x (com.gyf.barlibrary, not served by any registry at that package):
 * turns a fragment's lifecycle calls into initImmersionBar() calls when it is really shown.
 */
package com.gyf.barlibrary;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * The owning fragment forwards its lifecycle calls here; whenever the fragment becomes (or stays)
 * visible to the user, the owner's {@link SimpleImmersionOwner#initImmersionBar()} runs.
 */
public class SimpleImmersionProxy {

    private final Fragment mFragment;
    private final SimpleImmersionOwner mOwner;
    private boolean mActivityCreated;

    /**
     * @param fragment the fragment, which must implement {@link SimpleImmersionOwner}
     */
    public SimpleImmersionProxy(Fragment fragment) {
        if (!(fragment instanceof SimpleImmersionOwner)) {
            throw new IllegalArgumentException("Fragment must implement SimpleImmersionOwner");
        }
        mFragment = fragment;
        mOwner = (SimpleImmersionOwner) fragment;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && mActivityCreated) {
            apply();
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        mActivityCreated = true;
        if (mFragment.getUserVisibleHint() && !mFragment.isHidden()) {
            apply();
        }
    }

    public void onHiddenChanged(boolean hidden) {
        if (!hidden && mActivityCreated) {
            apply();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (mActivityCreated && mFragment.getUserVisibleHint() && !mFragment.isHidden()) {
            apply();
        }
    }

    private void apply() {
        if (mOwner.immersionBarEnabled()) {
            mOwner.initImmersionBar();
        }
    }
}
