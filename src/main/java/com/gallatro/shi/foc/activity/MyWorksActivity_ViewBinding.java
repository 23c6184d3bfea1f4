/*
 * Links MyWorksActivity's list, top bar, banner container and empty image to their layout views,
 * and nulls all four fields on unbind. findRequiredViewAsType checks that each view exists and has
 * the expected type. A second unbind throws IllegalStateException.
 */
package com.gallatro.shi.foc.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.gallatro.shi.foc.R;

public class MyWorksActivity_ViewBinding implements Unbinder {
    private MyWorksActivity target;

    public MyWorksActivity_ViewBinding(MyWorksActivity target, View source) {
        this.target = target;
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyWorksActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list1 = null;
        target.topBar = null;
        target.bannerView = null;
        target.empty_view = null;
    }
}
