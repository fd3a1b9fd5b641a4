// Stand-in for the XXPermissions-style permission helper's result callback (not served by any
// registry).
package permissions;

import java.util.List;

public interface PermissionCallback {
    /** permissions: the granted ones; all: every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: the denied ones; never: the system will not ask again (settings only). */
    void onDenied(List<String> permissions, boolean never);
}
