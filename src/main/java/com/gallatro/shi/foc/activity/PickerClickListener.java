/*
 * Handles a click by building a new PickerMediaParameter, calling picture() on it and launching it
 * through the launcher it was given, so the launcher's registered callback receives the result.
 */
package com.gallatro.shi.foc.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.quexin.pickmedialib.PickerMediaParameter;

final class PickerClickListener implements View.OnClickListener {
    final ActivityResultLauncher launcher;

    PickerClickListener(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View it) {
        PickerMediaParameter param = new PickerMediaParameter();
        // The parameter is built fresh on each click, so one launch never carries settings from an
        // earlier one.
        param.picture();
        launcher.launch(param);
    }

}
