/*
 * Connects Tab2Frament to its inflated layout. It finds the top bar and both image views, failing
 * at once if any is missing, and sends clicks on either image to the fragment's onClick until
 * unbind undoes it.
 */
package com.gallatro.shi.foc.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.gallatro.shi.foc.R;

public class Tab2Frament_ViewBinding implements Unbinder {
    private Tab2Frament target;
    /**
     * Kept only so unbind can detach the click listener installed here.
     */
    private View img1View;
    private View img2View;

    public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img1, "method 'onClick'");
        img1View = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, so rapid taps do not queue several actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img2, "method 'onClick'");
        img2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Tab2Frament target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topBar = null;
        img1View.setOnClickListener(null);
        img1View = null;
        img2View.setOnClickListener(null);
        img2View = null;
    }
}
