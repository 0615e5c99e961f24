/*
 * Stores the logged-in student as one JSON string in a private preferences file: save serialises
 * it with Gson, load parses it back and logout deletes the key. Each call opens the preferences
 * through MedicalApplication's static context, so the class can be used only after the
 * application's onCreate has run.
 */
package com.jalnezo.medical.accountinfo;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jalnezo.medical.MedicalApplication;
import com.jalnezo.medical.common.mvp.model.UserModel;

/**
 * The logged-in student, kept as JSON in the app's preferences so that it outlives a restart.
 */
public class LoginAccountInfo {

    private static final String PREFERENCE_NAME = "login_account_info";
    private static final String KEY_STUDENT = "student";

    private static LoginAccountInfo instance;

    private final Gson mGson = new Gson();

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized LoginAccountInfo getInstance() {
        if (instance == null) {
            instance = new LoginAccountInfo();
        }
        return instance;
    }

    private SharedPreferences getPreferences() {
        return MedicalApplication.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public void save(UserModel.Student student) {
        // apply updates the in-memory preferences at once and writes to disk later, so a load
        // right after save already sees the new student.
        getPreferences().edit().putString(KEY_STUDENT, mGson.toJson(student)).apply();
    }

    /**
     * The saved student, or null when nobody is logged in.
     */
    public UserModel.Student load() {
        // A missing key yields a null string, and Gson returns null for it instead of parsing.
        return mGson.fromJson(getPreferences().getString(KEY_STUDENT, null), UserModel.Student.class);
    }

    public void logout() {
        getPreferences().edit().remove(KEY_STUDENT).apply();
    }
}
