/*
 * Copies the app settings section of a loaded configuration map into static fields read elsewhere:
 * share text, popup image, its link and how that link opens. Until init runs, each field keeps its
 * empty or false default.
 */
package com.app.blrjk21.config;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * <p>应用配置</p>
 */
public class ApplicationConfig {
    private static final Type MAP_TYPE = new TypeToken<HashMap<String, Object>>() {
    }.getType();

    public static String share_content = "";
    public static String image_url = "";
    public static String image_url_link = "";
    public static boolean image_url_type = false;

    /**
     * 初始化配置
     *
     * @param map map
     */
    public static void init(HashMap<String, Object> map) {
        HashMap<String, Object> item = new Gson().fromJson(new Gson().toJson(map.get("App配置")), MAP_TYPE);

        ApplicationConfig.share_content = String.valueOf(item.get("分享内容"));
        ApplicationConfig.image_url = String.valueOf(item.get("弹窗图片"));
        ApplicationConfig.image_url_link = String.valueOf(item.get("弹窗图片链接"));
        // Only the exact text 内置 sets true; any other value or a missing key gives false.
        ApplicationConfig.image_url_type = String.valueOf(item.get("弹窗图片打开方式")).equals("内置");
    }
}
