/*
 * Wraps the ad SDK: init starts it with the app id and name, get hands out its manager, and
 * runAfterClickAd and showInterstitial put an interstitial in front of an action the caller wants
 * done. The action is run either at once or from an SDK callback: on a load error, when nothing
 * loads or the activity is finishing, or when a shown ad is dismissed. The click count and the
 * switches that decide whether an ad is shown are AppConfig's static fields.
 */
package com.gallatro.shi.foc.common;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.gallatro.shi.foc.App;
import com.gallatro.shi.foc.R;

import java.util.List;

/**
 * Starts the ad SDK and shows interstitials.
 */
public class AdManager {

    public static void init(TTAdSdk.InitCallback callback) {
        App app = App.getContext();
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(AppConfig.pangleAppId)
                .appName(app.getString(R.string.app_name))
                .build();
        TTAdSdk.init(app, config, callback);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Counts a click; every primaryLimit-th one first shows an interstitial unless ads are closed
     * or the user is VIP. The action runs once the ad is gone.
     */
    public static void runAfterClickAd(Activity activity, Runnable action) {
        // The count rises before the check and also while ads are closed or the user is VIP. With
        // primaryLimit 10, clicks 10, 20, 30 and so on show an ad.
        AppConfig.primaryCount++;
        if (!AppConfig.closeAd && !AppConfig.isVip && AppConfig.primaryCount % AppConfig.primaryLimit == 0) {
            showInterstitial(activity, action);
        } else {
            action.run();
        }
    }

    /**
     * Shows one interstitial, then runs the action; a failed ad runs it at once.
     */
    public static void showInterstitial(Activity activity, Runnable action) {
        // Asks for a single interstitial with an accepted size of 300 by 300.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AppConfig.interstitialCodeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 300)
                .build();
        get().createAdNative(activity).loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                action.run();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // With nothing to show, or an activity that is finishing and can't host the ad,
                // the action runs instead.
                if (ads == null || ads.isEmpty() || activity.isFinishing()) {
                    action.run();
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new InterstitialListener(ad, action));
                ad.showInteractionExpressAd(activity);
            }
        });
    }

    /**
     * Keeps the shown ad and the waiting action so that dismissal can free the one and run the
     * other.
     */
    private static class InterstitialListener implements TTNativeExpressAd.AdInteractionListener {
        private final TTNativeExpressAd ad;
        private final Runnable action;

        InterstitialListener(TTNativeExpressAd ad, Runnable action) {
            this.ad = ad;
            this.action = action;
        }

        @Override
        public void onAdClicked(android.view.View view, int type) {
        }

        @Override
        public void onAdShow(android.view.View view, int type) {
        }

        @Override
        public void onRenderFail(android.view.View view, String msg, int code) {
        }

        @Override
        public void onRenderSuccess(android.view.View view, float width, float height) {
        }

        @Override
        public void onAdDismiss() {
            // The ad is destroyed before the action runs, so the action can open a new screen
            // after it is gone.
            ad.destroy();
            action.run();
        }
    }
}
