/*
 * Hosts the app's five main tabs in one container. Selecting a tab runs showTab, which hides the
 * others and shows or adds the chosen fragment. Fragments are created lazily and kept, so
 * switching tabs never recreates them. On startup initData asks the presenter for the account and
 * for a version check; a newer version arrives through checkAppUpdateSuccess.
 */
package com.jalnezo.medical.common;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.circle.CircleFragment;
import com.jalnezo.medical.common.mvp.model.SystemVersionModel;
import com.jalnezo.medical.common.mvp.presenter.MainPresenter;
import com.jalnezo.medical.common.mvp.view.MainView;
import com.jalnezo.medical.message.MessageFragment;
import com.jalnezo.medical.mine.MineFragment;
import com.jalnezo.medical.signin.SignInFragment;
import com.jalnezo.medical.utils.AppUpdateManager;
import com.jalnezo.medical.work.WorkFragment;

/**
 * The main screen: the five tabs Work, Circle, Sign-in, Message and Mine, each a fragment that is
 * created when its tab is first chosen. On opening it refreshes the stored account and checks for
 * a new version.
 */
@Route(path = "/app/main")
public class MainActivity extends MvpActivity<MainPresenter> implements MainView {

    private static final int[] TAB_TITLES = {R.string.work, R.string.circle, R.string.sign_in, R.string.message, R.string.mine};

    /**
     * Indexed like TAB_TITLES and like the cases in createFragment; all three must change
     * together.
     */
    private final Fragment[] mFragments = new Fragment[TAB_TITLES.length];

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        TabLayout tabLayout = findViewById(R.id.tab_main);
        // The listener is added before the tabs because TabLayout selects the first tab added.
        // That selection calls showTab(0), which puts the Work tab on screen without separate
        // setup.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        for (int title : TAB_TITLES) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter is non-null here because the class declares MainPresenter as its type
        // argument.
        mvpPresenter.getAccountInfo();
        mvpPresenter.appUpdate();
    }

    /**
     * The fragment of each tab.
     */
    private Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return WorkFragment.newInstance();
            case 1:
                return CircleFragment.newInstance();
            case 2:
                return SignInFragment.newInstance();
            case 3:
                return MessageFragment.newInstance();
            case 4:
                return MineFragment.newInstance();
            default:
                return null;
        }
    }

    /**
     * Hides the other tabs and shows the chosen one, adding its fragment the first time; a tab the
     * fragment manager restored is found by its tag. A hidden tab keeps its views and its work goes
     * on.
     */
    private void showTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (mFragments[i] == null) {
                // The tag lookup finds a fragment the manager restored after recreation, so a
                // second copy is not added on top of it.
                mFragments[i] = getSupportFragmentManager().findFragmentByTag("tab_" + i);
            }
            if (i != position && mFragments[i] != null) {
                transaction.hide(mFragments[i]);
            }
        }
        if (mFragments[position] == null) {
            // Only a position between 0 and 4 reaches this line, because the tab count equals
            // TAB_TITLES.length, so createFragment never returns null here.
            mFragments[position] = createFragment(position);
            transaction.add(R.id.fl_content, mFragments[position], "tab_" + position);
        } else {
            transaction.show(mFragments[position]);
        }
        // This does not throw if it runs after the activity saved its state, but that change can
        // then be lost.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void checkAppUpdateSuccess(SystemVersionModel.Object obj) {
        new AppUpdateManager(mActivity).checkUpdateInfo(obj);
    }
}
