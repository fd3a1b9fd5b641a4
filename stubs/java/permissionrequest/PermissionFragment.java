// Part of the stand-in for the XXPermissions-style permission helper (not served by any
// registry): a headless fragment that opens the all-files-access screen for
// MANAGE_EXTERNAL_STORAGE (API 30+) and asks for the other permissions, then re-checks and
// reports to the callback (never: a denied normal permission may not be asked again).
package permissionrequest;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import permissions.PermissionCallback;
import permissions.PermissionChecker;
import permissions.PermissionUtils;

/**
 * onCreate and both result callbacks call next(), which opens the settings screen at most once,
 * then requests runtime permissions at most once, then finish() reports and removes the fragment.
 */
@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 1024;
    List<String> permissions;
    PermissionCallback callback;
    private boolean specialAsked;
    private boolean normalAsked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        next();
    }

    /**
     * Only MANAGE_EXTERNAL_STORAGE counts as special in this stub; XXPermissions also sends
     * others, such as SYSTEM_ALERT_WINDOW, to settings screens, while next() here passes them to
     * requestPermissions.
     */
    private static boolean isSpecial(String permission) {
        return Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** Below API 30 all-files access is the WRITE_EXTERNAL_STORAGE runtime permission. */
    private static String runtimeName(String permission) {
        return Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                ? Manifest.permission.WRITE_EXTERNAL_STORAGE : permission;
    }

    private boolean isGranted(String permission) {
        return PermissionChecker.isGranted(requireContext(), Collections.singletonList(permission));
    }

    private void next() {
        ArrayList<String> normal = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                continue;
            }
            if (isSpecial(permission)) {
                if (!specialAsked) {
                    specialAsked = true;
                    startActivityForResult(PermissionUtils.getSettingsIntent(requireContext(),
                            Collections.singletonList(permission)), REQUEST_CODE);
                    return;
                }
            } else {
                normal.add(runtimeName(permission));
            }
        }
        if (!normal.isEmpty() && !normalAsked) {
            normalAsked = true;
            requestPermissions(normal.toArray(new String[0]), REQUEST_CODE);
            return;
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && callback != null) {
            next();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requested, grantResults);
        if (requestCode == REQUEST_CODE && callback != null) {
            next();
        }
    }

    private void finish() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (isGranted(permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (!isSpecial(permission)) {
                    never |= !shouldShowRequestPermissionRationale(runtimeName(permission));
                }
            }
        }
        PermissionCallback result = callback;
        callback = null;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (denied.isEmpty()) {
            result.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            result.onGranted(granted, false);
        }
        result.onDenied(denied, never);
    }
}
