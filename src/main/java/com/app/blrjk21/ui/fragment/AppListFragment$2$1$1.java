package com.app.blrjk21.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Carries the generic type HashMap<String, Object> for Gson, which cannot see it through erasure
 * otherwise.
 */
class AppListFragment$2$1$1 extends TypeToken<HashMap<String, Object>> {
    final AppListFragment$2$1 parent;

    public AppListFragment$2$1$1(AppListFragment$2$1 parent) {
        this.parent = parent;
    }
}
