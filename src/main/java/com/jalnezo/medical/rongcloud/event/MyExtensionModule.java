package com.jalnezo.medical.rongcloud.event;

import io.rong.imkit.DefaultExtensionModule;

/**
 * The app's input-bar extension module, registered in place of the default one after connect.
 */
public class MyExtensionModule extends DefaultExtensionModule {
}
