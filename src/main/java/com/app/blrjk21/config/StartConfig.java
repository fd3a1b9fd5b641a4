/*
 * Loads the launch-screen section of the configuration map into static strings: title, subtitle,
 * image address, wait time and jump link.
 */
package com.app.blrjk21.config;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class StartConfig {
    private static final Type MAP_TYPE = new TypeToken<HashMap<String, Object>>() {
    }.getType();

    public static String title = "";
    public static String subtitle = "";
    public static String image = "";
    /**
     * This default of 5 holds only until init runs.
     */
    public static String time = "5";
    public static String url = "";

    /**
     * 初始化
     *
     * @param map map
     */
    public static void init(HashMap<String, Object> map) {
        HashMap<String, Object> item = new Gson().fromJson(new Gson().toJson(map.get("启动配置")), MAP_TYPE);
        StartConfig.title = String.valueOf(item.get("标题"));
        StartConfig.subtitle = String.valueOf(item.get("副标题"));
        StartConfig.image = String.valueOf(item.get("启动图直链"));
        // A numeric value passes through Gson as a Double, so a configured 5 is stored as the text
        // 5.0, while a quoted 5 stays 5.
        StartConfig.time = String.valueOf(item.get("跳转时间"));
        StartConfig.url = String.valueOf(item.get("跳转链接"));
    }
}
