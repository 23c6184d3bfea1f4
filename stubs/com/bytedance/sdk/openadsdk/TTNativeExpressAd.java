// Stand-in for Pangle's TTNativeExpressAd (com.bytedance.sdk.openadsdk), a closed ad SDK that is
// not rebuilt: a placeholder banner (full width, 50dp) or an interstitial that closes at once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }

    private final AdSlot slot;
    private final boolean banner;
    private final TextView view;
    private AdInteractionListener listener;
    private boolean destroyed;

    TTNativeExpressAd(Context context, AdSlot slot, boolean banner) {
        this.slot = slot;
        this.banner = banner;
        view = TTAdNative.placeholderView(context);
        int height = banner
                ? Math.round(50 * context.getResources().getDisplayMetrics().density)
                : ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Reports onRenderSuccess on the main thread with the slot's size in dp (a banner is 50dp high). */
    public void render() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(),
                            banner ? 50f : slot.getExpressViewAcceptedHeight());
                }
            }
        });
    }

    /** Shows the placeholder in a dialog and closes it at once. */
    public void showInteractionExpressAd(Activity activity) {
        if (!destroyed && listener != null) {
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(view);
            dialog.show();
            listener.onAdShow(view, TTAdConstant.INTERACTION_TYPE_BROWSER);
            dialog.dismiss();
            listener.onAdDismiss();
        }
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
