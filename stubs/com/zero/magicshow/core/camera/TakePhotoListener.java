// Stand-in for MagicShow's take-photo listener (com.zero.magicshow.core.camera), a closed camera
// library that is not rebuilt.
package com.zero.magicshow.core.camera;

import android.graphics.Bitmap;

public interface TakePhotoListener {
    void onTakePhoto(Bitmap bitmap);
}
