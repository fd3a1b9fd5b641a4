package com.app.blrjk21.bean;

/**
 * One banner page: image, link, title, and in desc the open mode ("内置" for the in-app browser).
 */
public class BannerData {
    private String imagePath;
    private String url;
    private String title;
    /**
     * Leaving desc null makes BannerAdapter.onBannerClick throw, since it calls equals on desc.
     * Only the exact text 内置 picks the in-app browser.
     */
    private String desc;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
