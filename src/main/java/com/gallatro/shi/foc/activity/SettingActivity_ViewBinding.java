/*
 * ButterKnife binder for SettingActivity. The constructor looks up bannerView and topBar by id and
 * sets them on the target. It attaches debouncing click listeners to the feedback, userrule,
 * privacy and salary rows, and each forwards the clicked view to viewClick. unbind undoes both the
 * fields and the listeners, and can succeed only once.
 */
package com.gallatro.shi.foc.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.gallatro.shi.foc.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * This field is null after unbind, and unbind checks it to detect a second call.
     */
    private SettingActivity target;
    /**
     * The row views are kept so unbind can detach their listeners.
     */
    private View feedbackView;
    private View userruleView;
    private View privacyView;
    private View salaryView;

    /**
     * Fields are looked up by id in view. Feedback, userrule, privacy and salary all route to
     * viewClick, which tells them apart by getId.
     */
    public SettingActivity_ViewBinding(SettingActivity target, View view) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view is not a FrameLayout.
        // The quoted text names the field in that error.
        target.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);

        feedbackView = Utils.findRequiredView(view, R.id.feedback, "method 'viewClick'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being debounced, so rapid taps open one screen.
        feedbackView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.viewClick(clicked);
                    }
                });

        userruleView = Utils.findRequiredView(view, R.id.userrule, "method 'viewClick'");
        userruleView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.viewClick(clicked);
                    }
                });

        privacyView = Utils.findRequiredView(view, R.id.privacy, "method 'viewClick'");
        privacyView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.viewClick(clicked);
                    }
                });

        salaryView = Utils.findRequiredView(view, R.id.salary, "method 'viewClick'");
        salaryView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.viewClick(clicked);
                    }
                });


    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.bannerView = null;
        target.topBar = null;
        // Removing the listeners stops the views holding on to callbacks that reference the
        // activity.
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        userruleView.setOnClickListener(null);
        userruleView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        salaryView.setOnClickListener(null);
        salaryView = null;
    }
}
