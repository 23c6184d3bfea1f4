// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions), which no registry serves: checks
// and requests runtime permissions and all-files access (MANAGE_EXTERNAL_STORAGE).
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {

    private static boolean scopedStorage;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    /** Only stored; nothing here depends on it. */
    public static void setScopedStorage(boolean scoped) {
        scopedStorage = scoped;
    }

    public XXPermissions permission(String... names) {
        for (String name : names) {
            if (!permissions.contains(name)) {
                permissions.add(name);
            }
        }
        return this;
    }

    /**
     * Asks for the permissions not yet held (through a headless fragment when the activity is a
     * FragmentActivity) and then reports; when all are held the callback runs at once.
     */
    public void request(OnPermissionCallback callback) {
        List<String> asked = new ArrayList<>(permissions);
        if (isGranted(activity, asked.toArray(new String[0]))) {
            callback.onGranted(asked, true);
        } else if (activity instanceof FragmentActivity && !activity.isFinishing()
                && !activity.isDestroyed()) {
            PermissionFragment.start((FragmentActivity) activity, asked, callback);
        } else {
            deliver(activity, asked, callback);
        }
    }

    public static boolean isGranted(Context context, String... names) {
        for (String name : names) {
            if (!isGranted(context, name)) {
                return false;
            }
        }
        return true;
    }

    static boolean isGranted(Context context, String name) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(name)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reports the current state: onGranted(all, true) when nothing is missing; otherwise
     * onGranted(granted, false) if some were granted, then onDenied(denied, false), and when none
     * was granted a final onGranted(empty, false) so callers that only test `all` still hear back.
     */
    static void deliver(Context context, List<String> asked, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String name : asked) {
            (isGranted(context, name) ? granted : denied).add(name);
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
        // Always passes never = false, even for a permission refused for good; XXPermissions
        // itself passes true in that case.
        callback.onDenied(denied, false);
        if (granted.isEmpty()) {
            callback.onGranted(Collections.<String>emptyList(), false);
        }
    }
}
