/*
 * Loads the update section of the configuration map into static fields: version text, title, body,
 * a forced-update flag, and three button labels with their targets. Each field keeps its default
 * until init runs and is overwritten on every later call.
 */
package com.app.blrjk21.config;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class UpdateConfig {
    private static final Type MAP_TYPE = new TypeToken<HashMap<String, Object>>() {
    }.getType();

    public static String version = "";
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
        HashMap<String, Object> item = new Gson().fromJson(new Gson().toJson(map.get("更新配置")), MAP_TYPE);
        // A numeric version passes through Gson as a Double, so 2 becomes the text 2.0.
        UpdateConfig.version = String.valueOf(item.get("版本"));
        UpdateConfig.title = String.valueOf(item.get("标题"));
        UpdateConfig.content = String.valueOf(item.get("内容"));
        // Only the exact text 开启 makes the update forced; surrounding spaces, any other value or a
        // missing key leave must false.
        UpdateConfig.must = String.valueOf(item.get("强制更新")).equals("开启");
        UpdateConfig.button_one = String.valueOf(item.get("按钮一"));
        UpdateConfig.button_two = String.valueOf(item.get("按钮二"));
        UpdateConfig.button_three = String.valueOf(item.get("按钮三"));
        UpdateConfig.url_one = String.valueOf(item.get("按钮一跳转"));
        UpdateConfig.url_two = String.valueOf(item.get("按钮二跳转"));
        UpdateConfig.url_three = String.valueOf(item.get("按钮三跳转"));
    }
}
