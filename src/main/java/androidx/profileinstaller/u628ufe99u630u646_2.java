package androidx.profileinstaller;

import android.content.Context;

/**
 * Runnable wrapping a context and a mode so either initializer step can be posted to another
 * thread.
 */
public final class u628ufe99u630u646_2 implements Runnable {
    public final Context ﺙلﺩج;
    public final int ثيغه;

    public u628ufe99u630u646_2(Context context, int mode) {
        ثيغه = mode;
        ﺙلﺩج = context;
    }

    @Override
    public final void run() {
        // The mode picks which initializer step runs on this thread.
        switch (ثيغه) {
            case 0 ->ProfileInstallerInitializer.بﺙذن(ﺙلﺩج);
            // Any mode other than 0 runs the second initializer step, so an unexpected value still
            // does work.
            default -> ProfileInstallerInitializer.ﺯﺵتﻝ(ﺙلﺩج);
        }
    }
}
