/*
 * Stand-in for CheckVersionLib 2.x (com.allenliu.versionchecklib, not served by any registry):
 * told when a forced update was not carried out.
 */
package com.allenliu.versionchecklib.v2.callback;

/**
 * Set for a forced update: called when the user leaves the version dialog without downloading,
 * or when the download fails.
 */
public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
