/*
 * Base screen for the app's activities: it builds each subclass's layout, shows tip and loading
 * dialogs, and runs subclass actions behind ad checks. onCreate sets system UI flags on API 23 and
 * up, stores this as context and activity, then calls beforeSetContentView,
 * setContentView(getLayoutId()), ButterKnife.bind and initView in that order, so bound views exist
 * only once initView runs. Two dialog slots are kept: timedDialog for one-second tips and dialog
 * for a loading spinner closed by dismissDialog. onDestroy cancels and clears both slots.
 * handleClick, afterVipCheck, onResumeCheck and onSystemPermissionBack are hooks that the base
 * calls and subclasses override.
 */
package com.gallatro.shi.foc.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.common.AdManager;
import com.gallatro.shi.foc.common.AppConfig;
import com.gallatro.shi.foc.common.BannerManager;

public abstract class BaseActivity extends QMUIActivity {

    /**
     * Loading spinner slot; each showLoading call dismisses the previous spinner before replacing
     * it.
     */
    private QMUITipDialog dialog;
    /**
     * Slot for the current short tip; only one tip shows at a time because each new tip dismisses
     * the previous one first.
     */
    private QMUITipDialog timedDialog;
    protected Context context;
    protected Activity activity;

    protected abstract int getLayoutId();

    /**
     * Returns true by default, so onCreate uses the light-status-bar flag; returning false uses
     * the layout-stable flag instead.
     */
    protected boolean isFullScreen() {
        return true;
    }

    /**
     * 设置内容布局前用来初始化数据的方法
     */
    protected void beforeSetContentView() {

    }

    protected abstract void initView();

    /**
     * Builds the tip, dismisses any tip still showing, shows the new one and posts a dismissal one
     * second later on v. The posted callback closes whatever timedDialog holds at that moment: tip
     * A at 0 ms and tip B at 600 ms means A's callback at 1000 ms closes B after 400 ms.
     */
    public void showTimedTip(View v, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(msg);
        dismissTimedDialog();
        timedDialog = builder.create();
        timedDialog.show();
        v.postDelayed(this::dismissTimedDialog, 1000);
    }

    /**
     * Same steps and one-second timing as showTimedTip; only the icon type differs.
     */
    public void showTimedErrorTip(View v, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(msg);
        dismissTimedDialog();
        timedDialog = builder.create();
        timedDialog.show();
        v.postDelayed(this::dismissTimedDialog, 1000);
    }

    public void showLoading(String msg) {
        dismissDialog();
        dialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Dismisses the spinner but keeps the reference; showLoading and onDestroy are the places that
     * replace or clear it.
     */
    public void dismissDialog() {
        if (dialog != null) dialog.dismiss();
    }

    private void dismissTimedDialog() {
        // Guarded so that a delayed callback does nothing when no tip was ever created or the tip
        // is already closed.
        if (timedDialog != null) {
            if (timedDialog.isShowing()) {
                timedDialog.dismiss();
            }
        }
    }

    /**
     * Shows a banner in each container, unless ads are hidden or closed.
     */
    public void showBanner(ViewGroup... containers) {
        if (AppConfig.hideAds || AppConfig.closeAd) {
            return;
        }
        // With no containers passed, the loop does nothing.
        for (ViewGroup container : containers) {
            BannerManager.getInstance().showBanner(this, container);
        }
    }

    /**
     * Runs handleClick, every AppConfig.primaryLimit-th time after an interstitial.
     */
    protected void requestHandleClick() {
        AdManager.runAfterClickAd(this, this::handleClick);
    }

    /**
     * Empty hook; requestHandleClick hands it to AdManager, which decides when it runs.
     */
    protected void handleClick() {

    }

    /**
     * Runs afterVipCheck: at once for a VIP; for others every AppConfig.secondaryLimit-th time
     * after an ad, unless ads are closed.
     */
    protected void checkVipAndRun() {
        if (AppConfig.isVip) {
            afterVipCheck();
            return;
        }
        // The counter lives in static AppConfig state, so non-VIP calls from every screen advance
        // it together. With secondaryLimit 3, the 3rd, 6th and 9th calls show an interstitial and
        // the others run afterVipCheck at once. secondaryLimit must be nonzero for the modulo.
        AppConfig.secondaryCount++;
        if (!AppConfig.closeAd && AppConfig.secondaryCount % AppConfig.secondaryLimit == 0) {
            // afterVipCheck is passed as a callback, so it runs when AdManager invokes it, not
            // here.
            AdManager.showInterstitial(this, this::afterVipCheck);
        } else {
            afterVipCheck();
        }
    }

    protected void afterVipCheck() {

    }

    protected void onResumeCheck() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume, so the activity is already resumed when the subclass check
        // runs.
        onResumeCheck();
    }

    /**
     * Called when returning from the system permission page (request code 1025).
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // The animation is set right after finish so that it applies to this closing transition;
        // it pairs with the enter animation set in onCreate.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code go only to super.
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flags are applied only on API 23 (M) and up; on older versions the window keeps its
        // default system UI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isFullScreen()) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // Runs before setContentView, so it must not touch views; views are bound only after the
        // layout is set.
        beforeSetContentView();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling and clearing both slots keeps dialog windows from outliving the activity; a
        // tip dismissal still pending finds null and does nothing.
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
