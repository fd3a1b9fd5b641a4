package com.app.blrjk21.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens links in whatever app handles them (ACTION_VIEW).
 */
public class FvsmallUtils {
    /**
     * Told why a link could not be opened, e.g. ActivityNotFoundException when nothing handles it.
     */
    public interface ErrorCallback {
        void callback(Exception e);
    }

    /**
     * A failure is only logged.
     */
    public static void openUrl(Context context, String url) {
        openUrl(context, url, e -> e.printStackTrace());
    }

    public static void openUrl(Context context, String url, ErrorCallback errorCallback) {
        try {
            // Uri.parse does not check the url, so a malformed one fails later, at startActivity.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            errorCallback.callback(e);
        }
    }
}
