/*
 * Fragment that passes permission results to EasyPermissions and maps them to three abstract
 * outcomes: granted, denied, or permanently denied. onRequestPermissionsResult hands the raw
 * arrays to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied on this
 * fragment. A return from request code 16061 calls onActivityResultForAppSetting, so the subclass
 * can check again after the user has been to that screen.
 */
package com.jalnezo.medical.base;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.youcheng.publiclibrary.base.BasePresenter;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class MvpPermissionFragment<P extends BasePresenter> extends MvpFragment<P>
        implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    private static final String TAG = "MvpPermissionFragment";

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // this is the callback target, so without this call none of the permission outcome methods
        // below would run.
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
        // One permanently denied permission in perms is enough to route the whole request to
        // permissionPermanentRefused; otherwise permissionDenied is called, and the request can be
        // asked again.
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
        // Request codes other than 16061 get only the super handling.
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
