package com.app.blrjk21.utils;

import android.webkit.MimeTypeMap;

import java.util.Locale;

public class AndroidFileUtil {
    /**
     * Looks the MIME type up from the file name's extension; the any-type wildcard when the
     * extension is missing or unknown. The extension is cut from the name by hand because
     * MimeTypeMap.getFileExtensionFromUrl gives "" for file names with non-URL characters (e.g.
     * the Chinese app titles downloads are saved under).
     */
    public static String getMIMEtype(String filePath) {
        // A path with no '/' gives lastIndexOf -1, so the whole string is taken as the name.
        String name = filePath.substring(filePath.lastIndexOf('/') + 1);
        // Only a dot inside the name counts, so "a.b/file" has no extension.
        int dot = name.lastIndexOf('.');
        String type = null;
        if (dot != -1) {
            // Locale.ROOT keeps the lower-casing independent of the device language, e.g. "APK"
            // always becomes "apk".
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        }
        return type == null ? "*/*" : type;
    }
}
