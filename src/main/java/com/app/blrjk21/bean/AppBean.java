/*
 * Plain mutable record of one app entry: title, time, icon, size and url as strings, plus an int
 * position, each with a getter and setter that store or return the value unchanged. Nothing is
 * validated, so an unset string reads as null and an unset position as 0.
 */
package com.app.blrjk21.bean;

/**
 * One app entry as the details screen shows it and the favorites list stores it (as JSON).
 */
public class AppBean {
    private String title;
    private String time;
    private String icon;
    private String size;
    private int position;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
