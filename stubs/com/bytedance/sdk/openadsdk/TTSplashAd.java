// Stand-in for Pangle's TTSplashAd (com.bytedance.sdk.openadsdk), a closed ad SDK that is not
// rebuilt: a placeholder view that reports onAdShow once shown and onAdTimeOver a second later.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private static final long SHOW_MS = 1000;

    private final TextView view;
    private AdInteractionListener listener;
    private boolean started;

    TTSplashAd(Context context) {
        view = TTAdNative.placeholderView(context);
        view.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                startIfReady();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        startIfReady();
    }

    /**
     * This stub always reports the browser type, whereas the SDK reports the loaded ad's own
     * interaction type.
     */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    /**
     * This stub drops the listener, whereas the SDK keeps it to report app-download progress for
     * download ads.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    private void startIfReady() {
        if (started || listener == null || !view.isAttachedToWindow()) {
            return;
        }
        started = true;
        final AdInteractionListener l = listener;
        l.onAdShow(view, getInteractionType());
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                l.onAdTimeOver();
            }
        }, SHOW_MS);
    }
}
