package com.gallatro.shi.foc.util;

import android.app.Activity;

import com.hjq.permissions.XXPermissions;

/**
 * Asks for permissions and goes on only when all of them are granted.
 */
public class PermissionUtils {

    public interface Callback {
        void onGranted();
    }

    /**
     * The callback runs only when every permission is granted. When only some are granted, or
     * none, nothing is called.
     */
    public static void request(Activity activity, Callback callback, String... permissions) {
        XXPermissions.with(activity)
                .permission(permissions)
                .request((granted, all) -> {
                    if (all) {
                        callback.onGranted();
                    }
                });
    }
}
