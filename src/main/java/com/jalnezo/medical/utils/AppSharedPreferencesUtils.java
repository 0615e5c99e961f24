/*
 * Persists login, language, university and current-selection values in a single private
 * SharedPreferences file. Most members are static and reopen the file through the application
 * context on every call, writing with apply so the disk write happens asynchronously. The rotation
 * and teacher entries are objects, so they are stored as Gson JSON through the lazily created
 * singleton. Getters return a fixed default when a key was never written, and clear() wipes every
 * key at once.
 */
package com.jalnezo.medical.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnezo.medical.MedicalApplication;
import com.jalnezo.medical.newwork.mvp.model.RotationModelItem;
import com.jalnezo.medical.newwork.mvp.model.SelectTeacherModel;
import com.google.gson.Gson;

import java.util.Locale;

/**
 * Description :文件存储工具类
 */
public class AppSharedPreferencesUtils {
    private static AppSharedPreferencesUtils instance;
    private static final String APP_PREFERENCE_NAME = "app_shared_preference";

    private static final String IS_FIRST = "IS_FIRST";

    private static final String IS_LOGIN = "IS_LOGIN";

    /**
     * 登录方式
     */
    private static final String LOGIN_WAY = "login_way";

    /**
     * 登录语言
     */
    private static final String LOGIN_LANGUAGE = "login_language";


    /**
     * 登录账号
     */
    private static final String LOGIN_NUMBER = "login_number";
    /**
     * 登录密码
     */
    private static final String LOGIN_PASSWORD = "login_password";
    /**
     * 所在大学ID
     */
    private static final String LOGIN_UNIVERSITY_ID = "login_university_id";

    /**
     * 所在大学名字
     */
    private static final String LOGIN_UNIVERSITY_NAME = "login_university_name";

    /**
     * 所在大学英文名字
     */
    private static final String LOGIN_UNIVERSITY_ENAME = "login_university_ename";

    /**
     * 所在大学英文ID
     */
    private static final String LOGIN_UNIVERSITY_EID = "login_university_eid";

    /**
     * 当前选择的轮转模板
     */
    private static final String CURRENT_ROTATION = "current_rotation";


    /**
     * 当前添加的带教老师(病种)
     */
    private static final String TEACHER_INFO_DISEASE = "teacher_info_disease";

    /**
     * 当前添加的带教老师(病例)
     */
    private static final String TEACHER_INFO_CASE_HISTORY = "teacher_info_case_history";


    /**
     * 当前添加的带教老师(手术)
     */
    private static final String TEACHER_INFO_TRAIN = "teacher_info_train";

    /**
     * 当前添加的带教老师(技能)
     */
    private static final String TEACHER_INFO_SKILL = "teacher_info_skill";

    /**
     * 当前的科目id
     */
    private static final String SYSTEM_ID = "system_id";

    /**
     * 当前的科目name
     */
    private static final String SYSTEM_NAME = "system_name";

    private Gson mGson = new Gson();

    /**
     * Lazy singleton, synchronized so concurrent first calls cannot create two instances. Only the
     * Gson-backed rotation and teacher methods need it; everything else is static.
     */
    public static synchronized AppSharedPreferencesUtils getInstance() {
        if (instance == null) {
            instance = new AppSharedPreferencesUtils();
        }
        return instance;
    }

    /**
     * Looked up on every call rather than cached, so it depends on MedicalApplication.getContext()
     * being available whenever a method here runs.
     */
    private static SharedPreferences getPreferences() {
        return MedicalApplication.getContext().getSharedPreferences(APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }


    /**
     * 清除所有保存的数据
     */
    public static void clear() {
        SharedPreferences preferences = getPreferences();
        // Removes every key, including IS_FIRST and the language. Afterwards isFirst() returns
        // true again and getLoginLanguage() falls back to "zh".
        preferences.edit().clear().apply();
    }

    public static void setIsFirst(boolean isFirst) {
        getPreferences().edit().putBoolean(IS_FIRST, isFirst).apply();
    }

    public static boolean isFirst() {
        // Defaults to true, so a fresh install reads as first launch until setIsFirst(false) is
        // stored.
        return getPreferences().getBoolean(IS_FIRST, true);
    }


    public static void setIsLogin(Boolean isLogin) {
        // The Boolean parameter is unboxed for putBoolean, so passing null throws a
        // NullPointerException.
        getPreferences().edit().putBoolean(IS_LOGIN, isLogin).apply();
    }

    public static Boolean getIsLogin() {
        return getPreferences().getBoolean(IS_LOGIN, false);
    }

    /**
     * 保存选择的语言
     */
    public static void saveChoseLanguage(String language) {
        getPreferences().edit().putString(LOGIN_LANGUAGE, language).apply();
    }

    public static String getLoginLanguage() {
        // An unset language returns Locale.CHINESE's code "zh". A stored value, even an empty
        // string, is returned as is; it is read a second time with an empty default.
        if (getPreferences().getString(LOGIN_LANGUAGE, null) != null) {
            return getPreferences().getString(LOGIN_LANGUAGE, "");
        } else {
            return Locale.CHINESE.getLanguage();
        }
    }

    public static void saveLoginWay(int way) {
        getPreferences().edit().putInt(LOGIN_WAY, way).apply();
    }

    public static int getLoginWay() {
        // Returns 0 when no login way has been saved.
        return getPreferences().getInt(LOGIN_WAY, 0);
    }


    /**
     * 获取当前系统默认语言
     */
    public static String getSysLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 判断当前是否是英文版
     */
    public static Boolean isEnglishEvo() {
        // Only an exact stored "en" counts. An unset key reads as "" and gives false, which
        // matches getLoginLanguage defaulting to Chinese.
        if (getPreferences().getString(LOGIN_LANGUAGE, "").equals("en")) {
            return true;
        }
        return false;
    }

    public static void saveLoginNumber(String number) {
        getPreferences().edit().putString(LOGIN_NUMBER, number).apply();
    }

    public static String getLoginNumber() {
        return getPreferences().getString(LOGIN_NUMBER, "");
    }

    public static void saveLoginPassword(String password) {
        getPreferences().edit().putString(LOGIN_PASSWORD, password).apply();
    }

    public static String getLoginPassword() {
        return getPreferences().getString(LOGIN_PASSWORD, "");
    }

    public static void saveLoginUniversityId(String universityId) {
        getPreferences().edit().putString(LOGIN_UNIVERSITY_ID, universityId).apply();
    }

    public static String getLoginUniversityId() {
        return getPreferences().getString(LOGIN_UNIVERSITY_ID, "");
    }

    public static void saveLoginUniversityName(String universityName) {
        getPreferences().edit().putString(LOGIN_UNIVERSITY_NAME, universityName).apply();
    }

    public static String getLoginUniversityName() {
        return getPreferences().getString(LOGIN_UNIVERSITY_NAME, "");
    }

    public static void saveLoginUniversityEname(String universityEname) {
        getPreferences().edit().putString(LOGIN_UNIVERSITY_ENAME, universityEname).apply();
    }

    public static String getLoginUniversityEname() {
        return getPreferences().getString(LOGIN_UNIVERSITY_ENAME, "");
    }


    public static void saveLoginUniversityEId(String universityEId) {
        getPreferences().edit().putString(LOGIN_UNIVERSITY_EID, universityEId).apply();
    }

    public static String getLoginUniversityEId() {
        return getPreferences().getString(LOGIN_UNIVERSITY_EID, "");
    }


    public void saveCurrentRotation(RotationModelItem currentRotation) {
        // Serializes the whole object to JSON under one key. getCurrentRotation reads it back with
        // a default Gson as well, so RotationModelItem's fields must round-trip through plain
        // Gson.
        mGson = new Gson();
        String json = mGson.toJson(currentRotation);
        getPreferences().edit().putString(CURRENT_ROTATION, json).apply();
    }

    public RotationModelItem getCurrentRotation() {
        // Reads with a null default, so a rotation that was never saved hands null to Gson rather
        // than a JSON string.
        return mGson.fromJson(getPreferences().getString(CURRENT_ROTATION, null), RotationModelItem.class);
    }


    /**
     * 1 病种
     * 2 病例
     * 3 手术
     * 4 技能
     */
    public void saveTeachingTeacher(int type, SelectTeacherModel.TeacherModelItem teachers) {
        mGson = new Gson();
        String json = mGson.toJson(teachers);
        // The key is just the type number as text, e.g. type 3 is stored under "3". The
        // TEACHER_INFO_* constants are not used, and any int gets its own key with no range check.
        getPreferences().edit().putString(String.valueOf(type), json).apply();
    }

    public SelectTeacherModel.TeacherModelItem getTeachingTeacher(int type) {
        // Must be called with the same type number used when saving, since that number alone forms
        // the key.
        return mGson.fromJson(getPreferences().getString(String.valueOf(type), null), SelectTeacherModel.TeacherModelItem.class);
    }

    public static void saveSystemId(int number) {
        // The int id is stored as a string, e.g. 12 becomes "12". getSystemId therefore returns
        // text, or "" when unset, and callers must parse it back.
        getPreferences().edit().putString(SYSTEM_ID, String.valueOf(number)).apply();
    }

    public static String getSystemId() {
        return getPreferences().getString(SYSTEM_ID, "");
    }

    public static void saveSystemName(String systemName) {
        getPreferences().edit().putString(SYSTEM_NAME, systemName).apply();
    }

    public static String getSystemName() {
        return getPreferences().getString(SYSTEM_NAME, "");
    }
}
