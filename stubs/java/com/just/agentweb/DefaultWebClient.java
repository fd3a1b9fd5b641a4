// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb), which no registry serves: http(s)
// pages load in the WebView itself; another scheme opens the app that handles it (DERECT), and
// when no app does, the URL is swallowed if unknown URLs are intercepted.
package com.just.agentweb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class DefaultWebClient extends android.webkit.WebViewClient {
    public enum OpenOtherPageWays { DERECT }

    private final Activity activity;
    private final boolean interceptUnknownUrl;

    DefaultWebClient(Activity activity, boolean interceptUnknownUrl) {
        this.activity = activity;
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
            return true;
        } catch (ActivityNotFoundException e) {
            return interceptUnknownUrl;
        }
    }
}
