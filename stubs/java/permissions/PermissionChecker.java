// Stand-in for the XXPermissions-style permission helper's checks (not served by any registry):
// MANAGE_EXTERNAL_STORAGE through Environment.isExternalStorageManager() (API 30+, before that
// WRITE_EXTERNAL_STORAGE), others through ContextCompat.checkSelfPermission.
package permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Only MANAGE_EXTERNAL_STORAGE gets a special check here; XXPermissions also checks other special
 * permissions, such as SYSTEM_ALERT_WINDOW, through their own system calls.
 */
public final class PermissionChecker {
    private PermissionChecker() {}

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager();
            }
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
