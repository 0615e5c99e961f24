/*
 * Stand-in for CheckVersionLib 2.x (com.allenliu.versionchecklib, not served by any registry):
 * entry point that creates download missions and cancels them.
 */
package com.allenliu.versionchecklib.v2;

import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the missions started through it so that they can all be cancelled.
 */
public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private final List<DownloadBuilder> mMissions = new ArrayList<>();

    private AllenVersionChecker() {
    }

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    /** A mission that downloads the APK named in {@code uiData} (no version request of its own). */
    public DownloadBuilder downloadOnly(UIData uiData) {
        DownloadBuilder builder = new DownloadBuilder(uiData);
        synchronized (mMissions) {
            mMissions.add(builder);
        }
        return builder;
    }

    /** Stops every mission: running downloads end, their dialogs are closed. */
    public void cancelAllMission(Context context) {
        List<DownloadBuilder> missions;
        synchronized (mMissions) {
            missions = new ArrayList<>(mMissions);
            mMissions.clear();
        }
        for (DownloadBuilder mission : missions) {
            mission.cancel();
        }
    }
}
