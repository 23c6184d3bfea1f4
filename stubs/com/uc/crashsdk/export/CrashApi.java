// Stand-in for the UC crash SDK's CrashApi (com.uc.crashsdk.export), a closed crash reporter that is
// not rebuilt: it records nothing.
package com.uc.crashsdk.export;

import android.os.Bundle;

public final class CrashApi {
    private static final CrashApi INSTANCE = new CrashApi();

    private CrashApi() {
    }

    public static CrashApi getInstance() {
        return INSTANCE;
    }

    public void updateCustomInfo(Bundle info) {
    }
}
