package com.gallatro.shi.foc.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.gallatro.shi.foc.R;

public class MyWorksActivity_ViewBinding implements Unbinder {
    public MyWorksActivity_ViewBinding(MyWorksActivity target, View source) {
        // Binds the list, top bar, banner container and empty-state image used by MyWorksActivity.
        target.list1 = c.c(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.empty_view = c.c(source, R.id.empty_view, "field 'empty_view'", ImageView.class);
    }
}
