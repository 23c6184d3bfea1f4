// Stand-in for Umeng's MobclickAgent (com.umeng.analytics), a closed analytics SDK that is not
// rebuilt: it records nothing.
package com.umeng.analytics;

public final class MobclickAgent {

    public enum PageMode {
        AUTO,
        MANUAL
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
