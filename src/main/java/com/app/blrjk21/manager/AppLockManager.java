/*
 * Stores one password string under a fixed key in a private preferences file, and lets callers set
 * it, test whether it exists, compare input against it and remove it.
 */
package com.app.blrjk21.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the start password in the app's SharedPreferences.
 */
public class AppLockManager {
    private static final String PREFS_NAME = "app_lock";
    private static final String KEY_PASSWORD = "password";

    private final SharedPreferences preferences;

    public AppLockManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return whether the password was written
     */
    public boolean setPassword(String password) {
        // commit writes synchronously, which is what lets the success flag be returned.
        return preferences.edit().putString(KEY_PASSWORD, password).commit();
    }

    public boolean isPasswordSet() {
        return preferences.contains(KEY_PASSWORD);
    }

    public boolean verifyPassword(String password) {
        String saved = preferences.getString(KEY_PASSWORD, null);
        // With nothing stored, every input fails, null included; otherwise the match is exact and
        // case-sensitive.
        return saved != null && saved.equals(password);
    }

    public void clearPassword() {
        // apply writes in the background, so no result is reported.
        preferences.edit().remove(KEY_PASSWORD).apply();
    }
}
