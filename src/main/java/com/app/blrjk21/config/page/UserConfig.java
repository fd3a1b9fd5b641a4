/*
 * Pulls the user page out of the page-settings section of the configuration map into static
 * fields: titles, header text, two label texts and a list of option entries.
 */
package com.app.blrjk21.config.page;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>用户 配置</p>
 */
public class UserConfig {
    private static final Type MAP_TYPE = new TypeToken<HashMap<String, Object>>() {
    }.getType();

    private static final Type MAP_TYPES = new TypeToken<ArrayList<HashMap<String, Object>>>() {
    }.getType();

    public static String title = "";
    public static String subtitle = "";

    public static String head_text = "";
    public static String label_one_text = "";
    public static String label_two_text = "";

    public static ArrayList<HashMap<String, Object>> option = new ArrayList<>();

    /**
     * 初始化
     *
     * @param map map
     */
    public static void init(HashMap<String, Object> map) {
        HashMap<String, Object> main = new Gson().fromJson(new Gson().toJson(map.get("页面配置")), MAP_TYPE);
        // The outer section is parsed again here even if another page config has already parsed
        // it; nothing is cached between these classes.
        HashMap<String, Object> item = new Gson().fromJson(new Gson().toJson(main.get("我的")), MAP_TYPE);

        UserConfig.title = String.valueOf(item.get("标题"));
        UserConfig.subtitle = String.valueOf(item.get("副标题"));
        UserConfig.head_text = String.valueOf(item.get("标题文字"));
        UserConfig.label_one_text = String.valueOf(item.get("标签文字一"));
        UserConfig.label_two_text = String.valueOf(item.get("标签文字二"));
        // Option entries stay untyped maps, and a number inside one, such as 3, reads back as the
        // Double 3.0 after this round trip.
        UserConfig.option = new Gson().fromJson(new Gson().toJson(item.get("选项配置")), MAP_TYPES);
    }
}
