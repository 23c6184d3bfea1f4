// Stand-in for Pangle's TTAdConstant (com.bytedance.sdk.openadsdk), a closed ad SDK.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int INTERACTION_TYPE_BROWSER = 2;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    private TTAdConstant() {
    }
}
