/*
 * Loads the notice section of the configuration map into static fields: title, body, whether the
 * notice shows, and three button labels with their targets. init overwrites every field on each
 * call, so the last map loaded wins.
 */
package com.app.blrjk21.config;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class NoticeConfig {
    private static final Type MAP_TYPE = new TypeToken<HashMap<String, Object>>() {
    }.getType();

    public static String title = "";
    public static String content = "";
    public static boolean must = false;
    public static String button_one = "";
    public static String button_two = "";
    public static String button_three = "";
    public static String url_one = "";
    public static String url_two = "";
    public static String url_three = "";

    /**
     * 初始化
     *
     * @param map map
     */
    public static void init(HashMap<String, Object> map) {
        HashMap<String, Object> item = new Gson().fromJson(new Gson().toJson(map.get("公告配置")), MAP_TYPE);
        // A key absent from the section makes String.valueOf return the four-letter text null, not
        // an empty string, so callers see that word rather than a blank.
        NoticeConfig.title = String.valueOf(item.get("标题"));
        NoticeConfig.content = String.valueOf(item.get("内容"));
        NoticeConfig.must = String.valueOf(item.get("显示公告")).equals("开启");
        NoticeConfig.button_one = String.valueOf(item.get("按钮一"));
        NoticeConfig.button_two = String.valueOf(item.get("按钮二"));
        NoticeConfig.button_three = String.valueOf(item.get("按钮三"));
        NoticeConfig.url_one = String.valueOf(item.get("按钮一跳转"));
        NoticeConfig.url_two = String.valueOf(item.get("按钮二跳转"));
        NoticeConfig.url_three = String.valueOf(item.get("按钮三跳转"));
    }
}
