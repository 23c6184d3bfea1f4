package com.gallatro.shi.foc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** Finds views the way a user does: by the text they show. */
public final class ViewsByText {

    /** The first view under root whose text is exactly text, or null. */
    public static View find(View root, String text) {
        // Exact match, depth first, the first hit in child order.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the index-th action of the latest QMUI dialog, for actions that show no text. */
    public static void clickActionInDialog(int index) {
        ViewGroup actions = ShadowDialog.getLatestDialog().findViewById(com.qmuiteam.qmui.R.id.qmui_dialog_operator_layout_id);
        for (int i = 0; i < actions.getChildCount(); i++) {
            // Only children with click listeners are counted; the post-decrement makes index 0 the
            // first of them. If there are too few, nothing is clicked.
            if (actions.getChildAt(i).hasOnClickListeners() && index-- == 0) {
                actions.getChildAt(i).performClick();
                return;
            }
        }
    }

    /** Clicks the view showing text in the latest dialog. */
    public static void clickInDialog(String text) {
        // Throws a NullPointerException when no view in the dialog shows exactly this text.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }
}
