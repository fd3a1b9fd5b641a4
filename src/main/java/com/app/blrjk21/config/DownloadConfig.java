/*
 * Loads the download section of the configuration map into three static strings, which stay empty
 * until init runs.
 */
package com.app.blrjk21.config;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class DownloadConfig {
    private static final Type MAP_TYPE = new TypeToken<HashMap<String, Object>>() {
    }.getType();

    public static String image = "";
    public static String scrolling_label = "";
    public static String scrolling_text = "";

    /**
     * 初始化
     *
     * @param map map
     */
    public static void init(HashMap<String, Object> map) {
        // Serializing and then parsing turns whatever object holds the section into a plain
        // HashMap. A missing section becomes null, so the gets below would throw
        // NullPointerException.
        HashMap<String, Object> item = new Gson().fromJson(new Gson().toJson(map.get("下载配置")), MAP_TYPE);
        DownloadConfig.image = String.valueOf(item.get("图片直链"));
        DownloadConfig.scrolling_label = String.valueOf(item.get("滚动标签"));
        DownloadConfig.scrolling_text = String.valueOf(item.get("滚动内容"));
    }
}
