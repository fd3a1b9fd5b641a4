package androidx.profileinstaller;

import java.util.concurrent.CopyOnWriteArraySet;

import listeners.ProfileListenerEntry;
import listeners.ProfileResultCallback;

public final class ufeddu628u640u642_2 implements Runnable {
    public final int ﺙلﺩج;
    public final Object فمضﺝ;
    public final int ثيغه;
    public final Object ﻝجﻭق;

    public ufeddu628u640u642_2(Object target, int index, Object payload, int mode) {
        ثيغه = mode;
        ﻝجﻭق = target;
        ﺙلﺩج = index;
        فمضﺝ = payload;
    }

    @Override
    public final void run() {
        // Mode 0 writes through the profile writer; otherwise every live listener entry is notified.
        switch (ثيغه) {
            case 0 -> DeviceProfileWriter.ﻝبـق((DeviceProfileWriter) ﻝجﻭق, ﺙلﺩج, فمضﺝ);
            default -> {
                // The target must be this set whenever the mode is nonzero, or the unchecked cast
                // fails at runtime.
                CopyOnWriteArraySet<ProfileListenerEntry> copyOnWriteArraySet = (CopyOnWriteArraySet<ProfileListenerEntry>) ﻝجﻭق;
                // Iteration walks a snapshot, so listeners added or removed during a callback
                // neither throw nor join this pass.
                for (ProfileListenerEntry entry : copyOnWriteArraySet) {
                    if (!entry.released) {
                        // An index of -1 adds no flag, but the entry is still marked and notified.
                        if (ﺙلﺩج != -1) {
                            entry.flags.add(ﺙلﺩج);
                        }
                        entry.notified = true;
                        ((ProfileResultCallback) فمضﺝ).invoke(entry.listener);
                    }
                }

            }
        }
    }
}
