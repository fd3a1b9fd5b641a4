// Stand-in for AgentWeb's WebViewClient (com.just.agentweb), which no registry serves: the app's
// client base; super.shouldOverrideUrlLoading hands the decision on to AgentWeb's DefaultWebClient.
package com.just.agentweb;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    DefaultWebClient next;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return next != null ? next.shouldOverrideUrlLoading(view, request) : super.shouldOverrideUrlLoading(view, request);
    }
}
