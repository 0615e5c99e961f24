/*
 * Shows one advertising image using the layout fragment_advertising. In initView it reads the
 * picture URL of the logged-in account's university from LoginAccountInfo. It then asks GlideUtils
 * to load that URL into ivPicture, with mActivity as the context.
 */
package com.jalnezo.medical.common;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.base.MvpFragment;
import com.jalnezo.medical.utils.GlideUtils;

public class AdvertisingFragment extends MvpFragment {

    @BindView(R.id.iv_picture)
    ImageView ivPicture;

    public static AdvertisingFragment newInstance() {
        return new AdvertisingFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        String picUrl = LoginAccountInfo.getInstance().load().getUniversity().getPic();
        GlideUtils.loadAdvertisingPicture(mActivity, picUrl, ivPicture);

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_advertising;
    }
}
