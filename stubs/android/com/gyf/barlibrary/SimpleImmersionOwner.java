/*
 * Stand-in for ImmersionBar 2.x (com.gyf.barlibrary, not served by any registry at that package):
 * what a fragment driven by SimpleImmersionProxy provides.
 */
package com.gyf.barlibrary;

/**
 * A fragment that sets up its own status bar when it is shown.
 */
public interface SimpleImmersionOwner {

    /** Applies this fragment's status-bar settings. */
    void initImmersionBar();

    /** Whether {@link #initImmersionBar()} should be called at all. */
    boolean immersionBarEnabled();
}
