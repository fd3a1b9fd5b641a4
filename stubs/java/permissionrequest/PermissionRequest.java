// Stand-in for the XXPermissions-style permission request builder (not served by any registry):
// fill `permissions`, then request(callback). Already granted: onGranted(all, true) at once;
// otherwise a headless PermissionFragment asks the system and reports back.
package permissionrequest;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import permissions.PermissionCallback;
import permissions.PermissionChecker;

public class PermissionRequest {
    private final Activity activity;
    public List<String> permissions = new ArrayList<>();
    /** The library's switch for its debug-time manifest check; this stand-in has no such check. */
    public Boolean checkMode;

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public void request(PermissionCallback callback) {
        if (PermissionChecker.isGranted(activity, permissions)) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.class.getName()).commitAllowingStateLoss();
    }
}
