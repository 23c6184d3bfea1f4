/*
 * Binder for CheckFileActivity: the constructor fills the top bar, the file list, the checkall
 * text view and the banner container from the source view. unbind nulls them and the target, so it
 * works only once.
 */
package com.gallatro.shi.foc.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.gallatro.shi.foc.R;

public class CheckFileActivity_ViewBinding implements Unbinder {
  private CheckFileActivity target;

  public CheckFileActivity_ViewBinding(CheckFileActivity target, View source) {
    this.target = target;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.checkAll = Utils.findRequiredViewAsType(source, R.id.checkall, "field 'checkAll'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CheckFileActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.topBar = null;
    target.list = null;
    target.checkAll = null;
    target.bannerView = null;
  }
}
