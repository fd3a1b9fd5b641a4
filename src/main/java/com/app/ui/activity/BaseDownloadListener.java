/*
 * WebView download callback shared by two screens. Index 0 forwards all five download arguments
 * unchanged to AppDetailsActivity.startDownload, and any other index forwards them to
 * BrowserActivity.onDownloadRequested.
 */
package com.app.ui.activity;

import android.webkit.DownloadListener;

import com.app.blrjk21.base.BaseActivity;

public final class BaseDownloadListener implements DownloadListener {
    public final int index;
    public final BaseActivity activity;

    public BaseDownloadListener(BaseActivity activity, int index) {
        this.index = index;
        this.activity = activity;

    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The activity is cast according to the index, so index 0 needs an AppDetailsActivity and
        // other indexes need a BrowserActivity; a mismatch throws ClassCastException only when a
        // download starts.
        switch (index) {
            case 0:
                AppDetailsActivity.startDownload((AppDetailsActivity) activity, url, userAgent, contentDisposition, mimetype, contentLength);
                return;
            default:
                BrowserActivity.onDownloadRequested((BrowserActivity) activity, url, userAgent, contentDisposition, mimetype, contentLength);
        }
    }
}
