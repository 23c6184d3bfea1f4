/*
 * Camera screen that takes a photo or accepts one picked from the album, then opens
 * DistinguishActivity with type 1 and the picture's path. initView wires the flash, switch,
 * shutter, back and album buttons, adds a snap helper and the banner, and asks for camera and
 * storage permission. setupCameraView runs when that permission is granted, and again on each
 * onResumeCheck while both permissions are held. It adds touch-to-focus and swaps a new
 * MagicCameraView2 into camera_layout. A captured bitmap is saved on a worker thread before the
 * next screen opens, and every handler shares views through findCachedView.
 */
package com.gallatro.shi.foc.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaResult;
import com.zero.magicshow.core.widget.CameraFocusView;
import com.zero.magicshow.core.widget.MagicCameraView2;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.base.BaseActivity;
import com.gallatro.shi.foc.util.PermissionUtils;
import com.gallatro.shi.foc.util.RecordFileUtils;

import java.util.HashMap;

public final class RecognitionPhotographActivity extends BaseActivity {
    /**
     * Stays null until the runnable posted by setupCameraView runs, so each handler checks it
     * first. Each later setup call replaces it.
     */
    private MagicCameraView2 cameraView;
    /**
     * Maps a view id to its view. findCachedView creates it on first use.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recognition_photograph;
    }

    @Override
    protected void initView() {

        findCachedView(R.id.qib_flash).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ImageButton qib_flash = (QMUIAlphaImageButton) findCachedView(R.id.qib_flash);
                // isSelected is read before setSelected, so the value passed in is the toggled
                // state. The button ends up selected only if the engine exists and switchFlashMode
                // returns true; with no camera yet it is set to false.
                qib_flash.setSelected((cameraView != null && cameraView.getCameraEngine2() != null) && cameraView.getCameraEngine2().switchFlashMode(!qib_flash.isSelected()));
                // The icon follows the selection state just set, not the state that was requested.
                qib_flash.setImageResource(qib_flash.isSelected() ? R.mipmap.ic_photograph_flash : R.mipmap.ic_photograph_flash_f);
            }

        });


        findCachedView(R.id.qib_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // After a camera switch the flash button is reset to its off look, with its state
                // cleared and its icon changed.
                findCachedView(R.id.qib_flash).setSelected(false);
                ((QMUIAlphaImageButton) findCachedView(R.id.qib_flash)).setImageResource(R.mipmap.ic_photograph_flash_f);
                if (cameraView != null) {
                    cameraView.switchCamera();
                }
            }
        });


        findCachedView(R.id.qib_photograph).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ImageButton qib_photograph = (QMUIAlphaImageButton) findCachedView(R.id.qib_photograph);
                // Once a capture starts, the shutter stays unclickable until the saved photo is
                // handed on. This stops repeated presses from starting more captures.
                qib_photograph.setClickable(cameraView == null || cameraView.getCameraEngine2() == null);
                // With no engine the button was left clickable, because no capture starts and no
                // photo callback would turn it back on.
                if (cameraView != null) {
                    if (cameraView.getCameraEngine2() != null) {
                        cameraView.getCameraEngine2().takePhoto();
                    }
                }
            }
        });

        findCachedView(R.id.qtv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                RecognitionPhotographActivity.this.finish();
            }

        });


        // The album path matches the shutter path: when isPicked is true, DistinguishActivity gets
        // type 1 and a file path. When nothing is picked, the result is dropped.
        ActivityResultLauncher launcher = this.registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResult>() {
            @Override
            public final void onActivityResult(PickerMediaResult it) {
                if (it.isPicked()) {
                    Intent i = new Intent(activity, DistinguishActivity.class);
                    i.putExtra("type", 1);
                    // Only the first picked item's path is passed on.
                    i.putExtra("PicturePath", it.getResultData().get(0).getPath());
                    startActivity(i);
                }
            }

        });

        findCachedView(R.id.qtv_album).setOnClickListener(new PickerClickListener(launcher));


        // The snap helper makes the recycler settle with one item aligned after a scroll or fling.
        new LinearSnapHelper().attachToRecyclerView((RecyclerView) findCachedView(R.id.recycler_view));

        showBanner((FrameLayout) findCachedView(R.id.banner_view));

        // The camera view is only built once the user grants both permissions. If they are already
        // held, onResumeCheck also builds it, so setupCameraView can run more than once.
        PermissionUtils.request(this, new PermissionUtils.Callback() {
            @Override
            public void onGranted() {
                setupCameraView();
            }
        }, "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE");

    }

    @Override
    protected void onResumeCheck() {
        super.onResumeCheck();

        // This call rebuilds the preview on each resume while both permissions are held, for
        // example after returning from DistinguishActivity.
        if (com.hjq.permissions.XXPermissions.isGranted(this, "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            setupCameraView();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupCameraView() {
        // The listener goes on the container, which stays in place while its camera child is
        // replaced, so one listener serves every camera view.
        findCachedView(R.id.camera_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                // Focus is set once per touch, at the point first pressed.
                if (action == MotionEvent.ACTION_DOWN && cameraView != null) {
                    ((CameraFocusView) findCachedView(R.id.camera_focus_view)).showFocusView(event.getX(), event.getY());
                    if (cameraView != null && cameraView.getCameraEngine2() != null) {
                        // The focus marker is hidden only in onFocusSuccess. If focusing never
                        // reports success, the marker stays shown.
                        cameraView.getCameraEngine2().focusOnTouch(event.getX(), event.getY(), new com.zero.magicshow.core.camera.FocusCallback() {
                            @Override
                            public void onFocusSuccess() {
                                ((CameraFocusView) findCachedView(R.id.camera_focus_view)).hideFocusView();
                            }
                        });
                    }
                }
                // Returning false leaves the touch unconsumed, so the container's own touch
                // handling still runs.
                return false;
            }
        });

        // The runnable is posted to the container's message queue, so the camera view is built
        // after the current work finishes. removeAllViews runs first, so repeated setup calls
        // still leave just one camera view.
        findCachedView(R.id.camera_layout).post(new Runnable() {
            @Override
            public final void run() {
                ((FrameLayout) findCachedView(R.id.camera_layout)).removeAllViews();
                cameraView = new MagicCameraView2(context);
                cameraView.setZOrderOnTop(false);
                // The ratio is 4/3 as a float.
                cameraView.setRatio(1.3333334f);
                cameraView.setTakePhotoListener(new com.zero.magicshow.core.camera.TakePhotoListener() {
                    @Override
                    public final void onTakePhoto(Bitmap bitmap) {
                        // The flash UI returns to off after each capture, the same reset the
                        // switch button does.
                        findCachedView(R.id.qib_flash).setSelected(false);
                        ((QMUIAlphaImageButton) findCachedView(R.id.qib_flash)).setImageResource(R.mipmap.ic_photograph_flash_f);

                        // Saves the photo off the main thread, then opens the recognition screen
                        new Thread(() -> {
                            // Saving the bitmap is file work, so it runs here on the worker
                            // thread. The view change and the screen start are then sent back
                            // through runOnUiThread.
                            String path = RecordFileUtils.saveBitmap(context, bitmap);
                            runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    // This turns the shutter back on, undoing the
                                    // setClickable(false) set when the capture began.
                                    findCachedView(R.id.qib_photograph).setClickable(true);
                                    Intent i = new Intent(activity, DistinguishActivity.class);
                                    i.putExtra("type", 1);
                                    i.putExtra("PicturePath", path);
                                    startActivity(i);
                                }
                            });
                        }).start();
                    }
                });


                ((FrameLayout) findCachedView(R.id.camera_layout)).addView(cameraView);


            }


        });
    }

    // Looks a view up once and keeps it for later calls
    public View findCachedView(int id) {
        // The cache is created on the first lookup rather than at construction.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // When findViewById returns null, that null is stored. The next call then misses again and
        // repeats the lookup, so only views that were found stay cached.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
