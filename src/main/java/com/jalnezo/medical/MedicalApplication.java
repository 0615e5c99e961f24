/*
 * Sets up process-wide state when the app starts. It stores itself for static access and records
 * the installed version in AppConst. It then seeds ARouter's route cache, hands the API server
 * address to MyAppClient, and starts ARouter, RongIM and the database helper, in that order. The
 * route cache is written before ARouter.init so that the router finds it already in place when it
 * starts.
 */
package com.jalnezo.medical;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalnezo.medical.greendao.utils.AbstractDatabaseManager;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.youcheng.publiclibrary.utils.AppConst;
import com.youcheng.publiclibrary.utils.UIUtil;

import io.rong.imkit.RongIM;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The application: its context for the rest of the code, the version, the server address from
 * the setting api_server_url, the router, the messaging service and the database kept on the
 * device.
 */
public class MedicalApplication extends Application {

    private static MedicalApplication instance;

    public static Context getContext() {
        return instance;
    }

    public static MedicalApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so that getContext and getInstance return this object to everything
        // initialised below. Before onCreate runs, both return null.
        instance = this;
        UIUtil.init(this);
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            AppConst.VERSION_CODE = info.versionCode;
            AppConst.VERSION_NAME = info.versionName;
            registerRoutes(info);
        } catch (PackageManager.NameNotFoundException e) {
            // Asking for this app's own package is not expected to fail; if it does, startup stops
            // with an unchecked exception instead of running without a version.
            throw new IllegalStateException(e);
        }
        MyAppClient.setApiServerUrl(getString(R.string.api_server_url));
        ARouter.init(this);
        RongIM.init(this);
        AbstractDatabaseManager.initOpenHelper(this);
    }

    /**
     * Names the route tables for ARouter, as its build-time register plugin would: ARouter reads
     * them from its cache for this version instead of scanning the dex files.
     */
    private void registerRoutes(PackageInfo info) {
        String routes = "com.alibaba.android.arouter.routes.ARouter$$";
        // commit writes synchronously, so the version and the three route table names are stored
        // before onCreate reaches ARouter.init.
        getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putString("LAST_VERSION_NAME", info.versionName)
                .putInt("LAST_VERSION_CODE", info.versionCode)
                .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(
                        routes + "Root$$app", routes + "Root$$arouterapi", routes + "Providers$$arouterapi")))
                .commit();
    }
}
