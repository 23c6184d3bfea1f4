// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), which no registry serves:
// the result of XXPermissions.request(...).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** permissions: those granted; all: every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: those refused; never is always false here. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
