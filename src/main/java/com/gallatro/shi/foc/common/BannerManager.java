/*
 * Keeps one shared banner loader and fills a caller's container with a banner sized to the screen
 * width. showBanner loads one express ad, renders it, and on success swaps it into the container;
 * a load failure, a render failure or a dismissal empties the container. While autoShow is on,
 * each successful render schedules another showBanner on the same container after REFRESH_DELAY,
 * so the banner keeps refreshing for as long as the container stays attached.
 */
package com.gallatro.shi.foc.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Loads banner ads into the containers the screens give it.
 */
public class BannerManager {
    // With auto show on, a shown banner is replaced by a fresh one after this delay.
    private static final long REFRESH_DELAY = 30 * 1000;
    /**
     * Created on the first getInstance call and shared after that.
     */
    private static BannerManager instance;
    private TTAdNative adNative;
    /**
     * Turning this off stops new refreshes from being scheduled; a refresh already posted still
     * runs once, and its render then schedules no further one.
     */
    private boolean autoShow = true;

    public static BannerManager getInstance() {
        if (instance == null) {
            instance = new BannerManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        adNative = AdManager.get().createAdNative(activity);
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public void showBanner(Activity activity, ViewGroup container) {
        // The loader is made from the first activity passed in and then reused for every later
        // call.
        if (adNative == null) {
            init(activity);
        }
        float widthDp = ScreenUtil.getScreenWidthDp(activity);
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AppConfig.bannerCodeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(widthDp, widthDp / 6.4f)
                .build();
        adNative.loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // When nothing loaded or the activity is finishing, the container keeps whatever
                // it already showed.
                if (ads == null || ads.isEmpty() || activity.isFinishing()) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        container.removeAllViews();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The old banner is removed first, so the container holds only one ad
                        // view.
                        container.removeAllViews();
                        container.addView(ad.getExpressAdView());
                        if (autoShow) {
                            container.postDelayed(() -> {
                                // A container no longer on screen is not refilled, which ends the
                                // refresh chain.
                                if (container.isAttachedToWindow()) {
                                    showBanner(activity, container);
                                }
                            }, REFRESH_DELAY);
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        container.removeAllViews();
                    }
                });
                ad.render();
            }
        });
    }
}
