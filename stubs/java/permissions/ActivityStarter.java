// Stand-in for the XXPermissions-style permission helper's activity starter (not served by any
// registry).
package permissions;

import android.app.Activity;
import android.content.Intent;

public final class ActivityStarter {
    private ActivityStarter() {}

    public static void startForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
