package com.app.blrjk21.utils;

import android.os.Environment;

import java.io.File;

public class FileUtil {
    /**
     * @return the absolute path of the shared external storage root
     */
    public static String getExternalStorageDir() {
        // The path is absolute, so callers append "/folder/" straight to it.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Creates the folder and any missing parents; an existing folder is left as it is.
     */
    public static void makeDir(String path) {
        File dir = new File(path);
        // Any missing parents are made too; the boolean mkdirs returns is not checked.
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
