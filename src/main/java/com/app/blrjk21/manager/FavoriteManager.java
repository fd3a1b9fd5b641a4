/*
 * Stores favorite apps as one Gson-serialized JSON array under a single preferences key, which is
 * the only state. Every read parses the whole array. Every save reads the array, appends to it and
 * rewrites it. Two apps count as the same when their getUrl values are equal.
 */
package com.app.blrjk21.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.blrjk21.bean.AppBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Keeps the favorite apps as one JSON list in SharedPreferences; an app is identified by its url.
 */
public class FavoriteManager {
    private static final String PREFS_NAME = "favorites";
    private static final String KEY_APPS = "favorite_apps";
    /**
     * The TypeToken keeps the ArrayList<AppBean> element type at runtime, so Gson builds AppBean
     * objects rather than generic maps.
     */
    private static final Type LIST_TYPE = new TypeToken<ArrayList<AppBean>>() {}.getType();

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public FavoriteManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Adds the app to the end of the list; an app already stored is not added twice.
     */
    public void saveFavorite(AppBean app) {
        List<AppBean> favorites = getAllFavorites();
        if (indexOf(favorites, app) == -1) {
            favorites.add(app);
            // Reached only for a url not yet stored; apply persists the rewritten array in the
            // background.
            preferences.edit().putString(KEY_APPS, gson.toJson(favorites)).apply();
        }
    }

    public boolean isFavorite(AppBean app) {
        return indexOf(getAllFavorites(), app) != -1;
    }

    public List<AppBean> getAllFavorites() {
        // A fresh list is returned on every call, so changes a caller makes to it are not saved
        // unless passed back through saveFavorite.
        String json = preferences.getString(KEY_APPS, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return gson.fromJson(json, LIST_TYPE);
    }

    private int indexOf(List<AppBean> favorites, AppBean app) {
        for (int i = 0; i < favorites.size(); i++) {
            // Objects.equals lets a null url match another null url without throwing.
            if (Objects.equals(favorites.get(i).getUrl(), app.getUrl())) {
                return i;
            }
        }
        return -1;
    }
}
