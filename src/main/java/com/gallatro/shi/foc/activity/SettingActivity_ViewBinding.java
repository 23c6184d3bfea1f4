package com.gallatro.shi.foc.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.gallatro.shi.foc.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Fields are looked up by id in view. Feedback, userrule and privacy all route to viewClick,
     * which tells them apart by getId.
     */
    public SettingActivity_ViewBinding(SettingActivity target, View view) {
        // The quoted names only label the field in messages. Ids and names differ: topBar uses
        // R.id.topbar.
        target.bannerView = c.c(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);

        c.b(view, R.id.feedback, "method 'viewClick'")
                .setOnClickListener(new b() {
                    @Override
                    public void a(View clicked) {
                        target.viewClick(clicked);
                    }
                });

        c.b(view, R.id.userrule, "method 'viewClick'")
                .setOnClickListener(new b() {
                    @Override
                    public void a(View clicked) {
                        target.viewClick(clicked);
                    }
                });

        c.b(view, R.id.privacy, "method 'viewClick'")
                .setOnClickListener(new b() {
                    @Override
                    public void a(View clicked) {
                        target.viewClick(clicked);
                    }
                });


    }

}
