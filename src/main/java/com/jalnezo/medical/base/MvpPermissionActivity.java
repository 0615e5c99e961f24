/*
 * Base activity that passes Android permission results to EasyPermissions and turns them into
 * three abstract outcomes for the subclass: granted, denied, or permanently denied. Results enter
 * through onRequestPermissionsResult, and EasyPermissions then calls onPermissionsGranted or
 * onPermissionsDenied on this activity. Coming back from the screen started with request code
 * 16061 triggers onActivityResultForAppSetting.
 */
package com.jalnezo.medical.base;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.youcheng.publiclibrary.base.BasePresenter;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class MvpPermissionActivity<P extends BasePresenter> extends MvpActivity<P>
        implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    private static final String TAG = "MvpPermissionActivity";

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this as the receiver is what makes EasyPermissions call the callbacks below;
        // without it no outcome method would run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.e(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
        permissionGranted(requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.e(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // If even one permission in perms is permanently denied, meaning the system prompt will no
        // longer appear, the whole request goes to permissionPermanentRefused instead of
        // permissionDenied.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            permissionPermanentRefused(requestCode);
        } else {
            permissionDenied(requestCode);
        }
    }

    @Override
    public void onRationaleAccepted(int i) {
        Log.e(TAG, "onRationaleAccepted:" + i);
    }

    @Override
    public void onRationaleDenied(int i) {
        Log.e(TAG, "onRationaleDenied:" + i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code does nothing beyond the super call.
        switch (requestCode) {
            // returning from the app settings screen
            case 16061:
                onActivityResultForAppSetting();
                break;
        }
    }

    public abstract void onActivityResultForAppSetting();

    /**
     * 权限通过
     */
    public abstract void permissionGranted(int requestCode);

    /**
     * 权限被设置为总是拒绝
     */
    public abstract void permissionPermanentRefused(int requestCode);

    /**
     * 权限被拒绝，但是没有设置为总为拒绝
     */
    public abstract void permissionDenied(int requestCode);
}
