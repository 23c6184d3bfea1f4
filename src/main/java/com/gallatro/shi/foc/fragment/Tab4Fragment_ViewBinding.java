/*
 * Finds Tab4Fragment's top bar, list and three date text views in the inflated layout, failing if
 * any is missing. unbind sets them to null again so the fragment no longer holds the views. Item
 * and button clicks are wired by the fragment itself.
 */
package com.gallatro.shi.foc.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.gallatro.shi.foc.R;

public class Tab4Fragment_ViewBinding implements Unbinder {
    private Tab4Fragment target;

    public Tab4Fragment_ViewBinding(Tab4Fragment target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
        target.month_d = Utils.findRequiredViewAsType(source, R.id.month_d, "field 'month_d'", TextView.class);
        target.day_d = Utils.findRequiredViewAsType(source, R.id.day_d, "field 'day_d'", TextView.class);
    }

    @Override
    public void unbind() {
        Tab4Fragment target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topBar = null;
        target.list = null;
        target.year = null;
        target.month_d = null;
        target.day_d = null;
    }
}
