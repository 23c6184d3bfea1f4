// Stand-in for MagicShow's MagicParams (com.zero.magicshow.common.utils), a closed camera library
// that is not rebuilt: the application context the library reads.
package com.zero.magicshow.common.utils;

import android.content.Context;

public final class MagicParams {
    public static Context context;

    private MagicParams() {
    }
}
