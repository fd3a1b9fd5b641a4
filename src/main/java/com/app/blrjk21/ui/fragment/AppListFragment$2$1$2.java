package com.app.blrjk21.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Carries the generic type ArrayList<HashMap<String, Object>> for Gson when reading the "text"
 * array.
 */
class AppListFragment$2$1$2 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final AppListFragment$2$1 parent;

    public AppListFragment$2$1$2(AppListFragment$2$1 parent) {
        this.parent = parent;
    }
}
