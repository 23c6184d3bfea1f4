// Stand-in for MagicShow's MagicCameraView2 (com.zero.magicshow.core.widget), a camera device
// library that is not rebuilt: a plain preview surface sized by the ratio; no camera is opened.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.view.SurfaceView;

import com.zero.magicshow.core.camera.CameraEngine2;
import com.zero.magicshow.core.camera.TakePhotoListener;

public class MagicCameraView2 extends SurfaceView {
    private final CameraEngine2 engine;
    private float ratio;
    private boolean frontCamera;

    public MagicCameraView2(Context context) {
        super(context);
        engine = new CameraEngine2(this);
    }

    /** Height over width of the preview, e.g. 4/3; 0 leaves the size to the parent. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setTakePhotoListener(TakePhotoListener listener) {
        engine.setTakePhotoListener(listener);
    }

    public CameraEngine2 getCameraEngine2() {
        return engine;
    }

    /** Swaps front and back camera; the flash goes off as with a real switch. */
    public void switchCamera() {
        frontCamera = !frontCamera;
        engine.switchFlashMode(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, Math.round(width * ratio));
        }
    }
}
