/*
 * Reads the software page out of the page-settings section of the configuration map and keeps its
 * title, subtitle and category list in static fields. The outer section and then its software
 * entry are each re-parsed into a HashMap before any field is read.
 */
package com.app.blrjk21.config.page;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>软件 配置</p>
 */
public class AppConfig {
    private static final Type MAP_TYPE = new TypeToken<HashMap<String, Object>>() {
    }.getType();

    private static final Type MAP_TYPES = new TypeToken<ArrayList<HashMap<String, Object>>>() {
    }.getType();

    public static String title = "";
    public static String subtitle = "";

    public static ArrayList<HashMap<String, Object>> list = new ArrayList<>();

    /**
     * 初始化配置
     *
     * @param map map
     */
    public static void init(HashMap<String, Object> map) {
        HashMap<String, Object> main = new Gson().fromJson(new Gson().toJson(map.get("页面配置")), MAP_TYPE);
        HashMap<String, Object> item = new Gson().fromJson(new Gson().toJson(main.get("软件")), MAP_TYPE);

        AppConfig.title = String.valueOf(item.get("标题"));
        AppConfig.subtitle = String.valueOf(item.get("副标题"));
        // If the category entry is missing, list becomes null rather than staying an empty list.
        AppConfig.list = new Gson().fromJson(new Gson().toJson(item.get("软件分类")), MAP_TYPES);
    }
}
