/*
 * ButterKnife binder for ShareActivity. It finds list1, topBar and bannerView by id in source and
 * sets them on the activity, throwing if any is missing or has the wrong type. It attaches no
 * listeners. unbind nulls those three fields and the target.
 */
package com.gallatro.shi.foc.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.gallatro.shi.foc.R;

public class ShareActivity_ViewBinding implements Unbinder {

   private ShareActivity target;

    public ShareActivity_ViewBinding(ShareActivity activity, View source) {

        this.target = activity;

        activity.list1 = Utils.findRequiredViewAsType(source, R.id.list, "field 'list1'", RecyclerView.class);
        activity.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        activity.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }


   @Override

   public void unbind() {

   
   ShareActivity target = this.target;

   
   // Because target is nulled below, a second unbind throws here.
   if (target == null) throw new IllegalStateException("Bindings already cleared.");

   
   this.target = null;

   
   target.list1 = null;

   
   target.topBar = null;

   
   target.bannerView = null;

   }
}
