package androidx.profileinstaller;

/**
 * Captures a callback, a code and its data so the callback can be invoked later on another thread.
 */
public final class ufeafufeb5u62aufedd implements Runnable {
    public final ProfileInstaller.DiagnosticsCallback ﺙلﺩج;
    public final int ﻝجﻭق;
    public final Object فمضﺝ;
    public final int ثيغه;

    public ufeafufeb5u62aufedd(ProfileInstaller.DiagnosticsCallback callback, int code, Object data, int mode) {
        ثيغه = mode;
        ﺙلﺩج = callback;
        ﻝجﻭق = code;
        فمضﺝ = data;
    }

    @Override
    public final void run() {
        // The mode picks which diagnostics callback method is invoked.
        switch (ثيغه) {
            case 0 ->
                ProfileInstaller.ﻝبـق(ﺙلﺩج, ﻝجﻭق, فمضﺝ);
            // Every nonzero mode lands here, so only 0 selects the first callback path.
            default ->
                ProfileInstaller.ﺯﺵتﻝ(ﺙلﺩج, ﻝجﻭق, فمضﺝ);
        }
    }
}
