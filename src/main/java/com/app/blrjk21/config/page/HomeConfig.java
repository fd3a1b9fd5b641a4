/*
 * Pulls the home page out of the page-settings section of the configuration map and keeps its
 * titles, scrolling text, home text and three lists of entries in static fields. Each list entry
 * stays an untyped map, so callers look up its keys themselves.
 */
package com.app.blrjk21.config.page;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>主页配置</p>
 */
public class HomeConfig {
    private static final Type MAP_TYPE = new TypeToken<HashMap<String, Object>>() {
    }.getType();

    private static final Type MAP_TYPES = new TypeToken<ArrayList<HashMap<String, Object>>>() {
    }.getType();

    public static String title = "";
    public static String subtitle = "";

    public static String scrolling_label = "";
    public static String scrolling_text = "";
    public static String home_text = "";

    public static ArrayList<HashMap<String, Object>> banner = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> tj_list = new ArrayList<>();

    /**
     * 初始化
     *
     * @param map map
     */
    public static void init(HashMap<String, Object> map) {
        HashMap<String, Object> main = new Gson().fromJson(new Gson().toJson(map.get("页面配置")), MAP_TYPE);
        // Both the page-settings section and its home entry are needed; if either is absent, the
        // parse yields null and the next get throws NullPointerException.
        HashMap<String, Object> item = new Gson().fromJson(new Gson().toJson(main.get("首页")), MAP_TYPE);

        HomeConfig.title = String.valueOf(item.get("标题"));
        HomeConfig.subtitle = String.valueOf(item.get("副标题"));

        HomeConfig.scrolling_label = String.valueOf(item.get("滚动标签"));
        HomeConfig.scrolling_text = String.valueOf(item.get("滚动文字"));
        HomeConfig.home_text = String.valueOf(item.get("首页文字"));

        // Each list is replaced by a newly parsed one, so a reference taken earlier keeps its old
        // entries, and a missing entry leaves the field null.
        HomeConfig.tj_list = new Gson().fromJson(new Gson().toJson(item.get("推荐下载")), MAP_TYPES);
        HomeConfig.banner = new Gson().fromJson(new Gson().toJson(item.get("轮播图")), MAP_TYPES);
        HomeConfig.list = new Gson().fromJson(new Gson().toJson(item.get("列表配置")), MAP_TYPES);
    }
}
