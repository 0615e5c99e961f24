package com.jalnezo.medical.utils;

/**
 * 小米推送常量
 */
public class MiPushConstants {

    /**
     * 这里的APP_ID，和APP_KEY是开发者在小米推送开放平台申请应用后获得。
     */
    //配置你自己的 AppId
    public static final String MI_PUSH_APP_ID = "YOUR_MI_PUSH_APP_ID";
    //配置你自己的 AppKey
    public static final String MI_PUSH_APP_KEY = "YOUR_MI_PUSH_APP_KEY";


}
