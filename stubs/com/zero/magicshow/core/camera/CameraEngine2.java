// Stand-in for MagicShow's CameraEngine2 (com.zero.magicshow.core.camera), a camera device library
// that is not rebuilt: no camera is opened; a photo is what the preview view draws.
package com.zero.magicshow.core.camera;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class CameraEngine2 {
    private final View preview;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TakePhotoListener takePhotoListener;

    public CameraEngine2(View preview) {
        this.preview = preview;
    }

    public void setTakePhotoListener(TakePhotoListener listener) {
        takePhotoListener = listener;
    }

    /**
     * Turns the flash on or off and returns whether it is now on: always false on a device without a
     * flash (PackageManager.FEATURE_CAMERA_FLASH).
     */
    public boolean switchFlashMode(boolean on) {
        boolean hasFlash = preview.getContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        return hasFlash && on;
    }

    /** Hands the listener, on the main thread, a bitmap of the preview's size drawn from the view. */
    public void takePhoto() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, preview.getWidth()),
                        Math.max(1, preview.getHeight()), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                preview.draw(canvas);
                // A SurfaceView draws itself as a transparent hole; fill what is left with black.
                canvas.drawColor(Color.BLACK, PorterDuff.Mode.DST_OVER);
                if (takePhotoListener != null) {
                    takePhotoListener.onTakePhoto(bitmap);
                }
            }
        });
    }

    /** There is no lens to move, so focusing succeeds at once (on the main thread). */
    public void focusOnTouch(float x, float y, final FocusCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFocusSuccess();
                }
            }
        });
    }
}
