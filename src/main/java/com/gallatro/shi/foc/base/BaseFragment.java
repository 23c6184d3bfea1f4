/*
 * Base fragment that inflates getLayoutId() each time its view is created, binds that view with
 * ButterKnife and calls initView. initData runs only on the first onViewCreated of the instance.
 * It also shows one-second tips in a single timedDialog slot. triggerAction sends performAction
 * through AdManager's click gate on the host activity. onDestroy cancels and clears the dialog
 * slots.
 */
package com.gallatro.shi.foc.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.gallatro.shi.foc.common.AdManager;

public abstract class BaseFragment extends QMUIFragment {
    protected Context context;
    /**
     * Set to false after the first onViewCreated, so a recreated view reruns initView but not
     * initData.
     */
    private boolean isFirstLoad = true;
    private QMUITipDialog dialog;
    private QMUITipDialog timedDialog;

    protected abstract int getLayoutId();

    @Override
    protected View onCreateView() {
        context = getContext();
        // Inflated with a null parent, so layout_* attributes on the layout's root view are not
        // applied.
        View curView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        ButterKnife.bind(this, curView);
        initView();
        return curView;
    }

    @Override
    protected void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        if (isFirstLoad) {
            initData();
            isFirstLoad = false;
        }
    }

    protected void initView() {

    }

    protected void initData() {

    }

    /**
     * Runs performAction, every AppConfig.primaryLimit-th time after an interstitial.
     */
    protected void triggerAction() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only while attached.
        AdManager.runAfterClickAd(requireActivity(), this::performAction);
    }

    protected void performAction() {

    }

    /**
     * Same flow as showTimedTip with a different icon; getActivity must be non-null when the tip
     * is built.
     */
    public void showErrorTip(View v, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(msg);
        dismissTimedDialog();
        timedDialog = builder.create();
        timedDialog.show();
        v.postDelayed(this::dismissTimedDialog, 1000);
    }

    /**
     * Dismisses the current tip, shows the new one and posts its dismissal one second later on v;
     * that callback closes whichever tip is current by then.
     */
    public void showTimedTip(View v, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(msg);
        dismissTimedDialog();
        timedDialog = builder.create();
        timedDialog.show();
        v.postDelayed(this::dismissTimedDialog, 1000);
    }

    private void dismissTimedDialog() {
        if (timedDialog != null) {
            if (timedDialog.isShowing()) {
                timedDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timedDialog != null) {
            timedDialog.cancel();
            timedDialog = null;
        }
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

}
