// Stand-in for QMUI's arch module (com.qmuiteam:arch), which no registry serves: keeps the
// application it was initialised with; swipe-back is not rebuilt.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {
    private static Application application;

    private QMUISwipeBackActivityManager() {
    }

    public static void init(Application app) {
        application = app;
    }
}
