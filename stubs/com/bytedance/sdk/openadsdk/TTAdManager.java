// Stand-in for Pangle's TTAdManager (com.bytedance.sdk.openadsdk), a closed ad SDK that is not
// rebuilt: creates ad loaders; asks for no permissions.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
