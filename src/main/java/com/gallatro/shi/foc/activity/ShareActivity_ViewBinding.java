package com.gallatro.shi.foc.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.gallatro.shi.foc.R;

public class ShareActivity_ViewBinding implements Unbinder {
    public ShareActivity_ViewBinding(ShareActivity activity, View source) {

        // The field name differs from the id: list1 is bound to R.id.list, and topBar to
        // R.id.topbar.
        activity.list1 = c.c(source, R.id.list, "field 'list1'", RecyclerView.class);
        activity.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        activity.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

}
