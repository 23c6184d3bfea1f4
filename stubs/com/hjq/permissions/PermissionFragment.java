// Stand-in for XXPermissions' headless request fragment (com.hjq.permissions), which no registry
// serves: asks for the missing permissions, then the all-files access screen, then reports.
package com.hjq.permissions;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/** Public with a no-arg constructor only so the system can recreate it; a recreated one removes itself. */
public final class PermissionFragment extends Fragment {

    private static final int REQUEST_RUNTIME = 0x4a01;
    private static final int REQUEST_MANAGE = 0x4a02;
    private static final String MANAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;

    private List<String> permissions;
    private OnPermissionCallback callback;
    private boolean runtimeAsked;
    private boolean manageAsked;
    private boolean waitingForManage;
    private boolean paused;
    private boolean done;

    public PermissionFragment() {
    }

    static void start(FragmentActivity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // Restored after the activity was recreated: the caller's callback is gone.
            done = true;
            removeSelf();
            return;
        }
        requestNext();
    }

    private void requestNext() {
        Context context = requireContext();
        List<String> runtime = new ArrayList<>();
        for (String name : permissions) {
            if (!MANAGE.equals(name) && !XXPermissions.isGranted(context, name)) {
                runtime.add(name);
            }
        }
        if (!runtimeAsked && !runtime.isEmpty()) {
            runtimeAsked = true;
            requestPermissions(runtime.toArray(new String[0]), REQUEST_RUNTIME);
            return;
        }
        if (!manageAsked && permissions.contains(MANAGE) && !XXPermissions.isGranted(context, MANAGE)) {
            manageAsked = true;
            if (openManageSettings(context)) {
                waitingForManage = true;
                return;
            }
        }
        finish();
    }

    private boolean openManageSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        try {
            startActivityForResult(intent, REQUEST_MANAGE);
            return true;
        } catch (ActivityNotFoundException e) {
            try {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), REQUEST_MANAGE);
                return true;
            } catch (ActivityNotFoundException e2) {
                return false;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
        if (requestCode == REQUEST_RUNTIME && !done) {
            requestNext();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_MANAGE) {
            manageReturned();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the settings screen without a result: re-check here instead.
        if (paused) {
            paused = false;
            manageReturned();
        }
    }

    private void manageReturned() {
        if (waitingForManage && !done) {
            waitingForManage = false;
            requestNext();
        }
    }

    private void finish() {
        if (done) {
            return;
        }
        done = true;
        Context context = requireContext();
        removeSelf();
        XXPermissions.deliver(context, permissions, callback);
    }

    private void removeSelf() {
        if (isAdded() && !getParentFragmentManager().isDestroyed()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
