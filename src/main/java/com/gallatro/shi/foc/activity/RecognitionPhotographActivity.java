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
import androidx.recyclerview.widget.h_2;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.quexin.pickmedialib.l_2;
import com.quexin.pickmedialib.n_2;
import com.zero.magicshow.core.widget.CameraFocusView;
import com.zero.magicshow.core.widget.MagicCameraView2;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.ViewIds;
import com.gallatro.shi.foc.c.BaseActivity;
import com.gallatro.shi.foc.g.PermissionUtils;
import com.gallatro.shi.foc.g.RecordFileUtils;

import j.q;
import j.x.d.k_2;

import java.util.HashMap;

/**
 * Camera screen: shows a live preview, takes a photo or picks one from the album, and sends the
 * image path to DistinguishActivity with type 1.
 */
public final class RecognitionPhotographActivity extends BaseActivity {
    private MagicCameraView2 cameraView;
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recognition_photograph;
    }

    @Override
    protected void initViews() {

        ((QMUIAlphaImageButton) findCachedView(ViewIds.qib_flash)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ImageButton qib_flash = (QMUIAlphaImageButton) findCachedView(ViewIds.qib_flash);
                // The button is selected only when the engine call returns true. With no camera
                // view or engine it falls back to unselected.
                qib_flash.setSelected((cameraView != null && cameraView.getCameraEngine2() != null) && cameraView.getCameraEngine2().s(!qib_flash.isSelected()));
                qib_flash = (QMUIAlphaImageButton) findCachedView(ViewIds.qib_flash);
                ((QMUIAlphaImageButton) findCachedView(ViewIds.qib_flash)).setImageResource(qib_flash.isSelected() ? R.mipmap.ic_photograph_flash : R.mipmap.ic_photograph_flash_f);
            }

        });


        ((QMUIAlphaImageButton) findCachedView(ViewIds.qib_switch)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ((QMUIAlphaImageButton) findCachedView(ViewIds.qib_flash)).setSelected(false);
                ((QMUIAlphaImageButton) findCachedView(ViewIds.qib_flash)).setImageResource(R.mipmap.ic_photograph_flash_f);
                if (cameraView != null) {
                    cameraView.m();
                }
            }
        });


        ((QMUIAlphaImageButton) findCachedView(ViewIds.qib_photograph)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ImageButton qib_photograph = (QMUIAlphaImageButton) findCachedView(ViewIds.qib_photograph);
                // The shutter stays unclickable until the saved photo is handed on. This stops
                // repeated presses from starting more captures.
                qib_photograph.setClickable(false);
                if (cameraView != null) {
                    if (cameraView.getCameraEngine2() != null) {
                        cameraView.getCameraEngine2().t();
                    }
                }
            }
        });

        ((QMUIAlphaTextView) findCachedView(ViewIds.qtv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                RecognitionPhotographActivity.this.finish();
            }

        });


        ActivityResultLauncher launcher = this.registerForActivityResult(new l_2(), new ActivityResultCallback<n_2>() {
            @Override
            public final void onActivityResult(n_2 it) {
                // Only the first item of the result list is sent, under the same "type" and
                // "PicturePath" extras as a camera photo.
                if (it.d()) {
                    Intent i = new Intent(activity, com.gallatro.shi.foc.activity.DistinguishActivity.class);
                    i.putExtra("type", 1);
                    i.putExtra("PicturePath", ((com.quexin.pickmedialib.i_2) it.c().get(0)).h());
                    startActivity(i);
                }
            }

        });

        ((QMUIAlphaTextView) findCachedView(ViewIds.qtv_album)).setOnClickListener(new PickerClickListener(launcher));


        (new h_2()).b(((RecyclerView) findCachedView(ViewIds.recycler_view)));

        // Permissions are requested after every listener is bound, because onGranted can build the
        // camera right away.
        loadBanner((FrameLayout) findCachedView(ViewIds.banner_view));

        PermissionUtils.request(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                setupCameraView();
            }
        }, "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE");

    }

    @Override
    protected void onResumeCheck() {
        super.onResumeCheck();

        // On every resume with both permissions held, the camera view is built again, so
        // setupCameraView can run more than once.
        if (h.b.a.k_2.d(this, "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            setupCameraView();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupCameraView() {
        ((FrameLayout) findCachedView(ViewIds.camera_layout)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                // Action 0 is MotionEvent.ACTION_DOWN, so focus is set once per touch, at the
                // point first pressed.
                if (action == 0 && cameraView != null) {
                    ((CameraFocusView) findCachedView(ViewIds.camera_focus_view)).n(event.getX(), event.getY());
                    if (cameraView != null && cameraView.getCameraEngine2() != null) {
                        cameraView.getCameraEngine2().g(event.getX(), event.getY(), new h.e.a.g.a.a.f_2() {
                            @Override
                            public void a() {
                                ((CameraFocusView) findCachedView(ViewIds.camera_focus_view)).i();
                            }
                        });
                    }
                }
                // Returning false leaves the touch unconsumed.
                return false;
            }
        });

        ((FrameLayout) (findCachedView(ViewIds.camera_layout))).post(new Runnable() {
            @Override
            public final void run() {
                ((FrameLayout) findCachedView(ViewIds.camera_layout)).removeAllViews();
                cameraView = new com.zero.magicshow.core.widget.MagicCameraView2(context);
                cameraView.setZOrderOnTop(false);
                // 1.3333334f is 4/3 as a float, a 4:3 preview.
                cameraView.setRatio(1.3333334f);
                cameraView.setTakePhotoListener(new h.e.a.f.a.c() {
                    @Override
                    public final void a(Bitmap bitmap) {
                        ((QMUIAlphaImageButton) findCachedView(ViewIds.qib_flash)).setSelected(false);
                        ((QMUIAlphaImageButton) findCachedView(ViewIds.qib_flash)).setImageResource(R.mipmap.ic_photograph_flash_f);

                        // Saves the photo off the main thread, then opens the recognition screen
                        final class SavePhotoTask extends k_2 implements j.x.c.a<q> {

                            SavePhotoTask() {
                                super(0);
                            }

                            public final void saveAndOpen() {
                                // The path is read inside the UI runnable below, so the intent
                                // never sees a stale value.
                                String path = RecordFileUtils.saveBitmap(context, bitmap);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        ((QMUIAlphaImageButton) findCachedView(ViewIds.qib_photograph)).setClickable(true);
                                        Intent i = new Intent(activity, com.gallatro.shi.foc.activity.DistinguishActivity.class);
                                        i.putExtra("type", 1);
                                        i.putExtra("PicturePath", path);
                                        startActivity(i);
                                    }
                                });
                            }

                            @Override
                            public q invoke() {
                                saveAndOpen();
                                return q.a;
                            }
                        }
                        j.t.a.b(false, false, null, null, 0, new SavePhotoTask(), 31, null);
                    }
                });


                ((FrameLayout) (findCachedView(ViewIds.camera_layout))).addView(cameraView);


            }


        });
    }

    // Looks a view up once and keeps it for later calls
    public View findCachedView(int id) {
        // The map is created on first use.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A stored null reads as missing, so an id with no view is looked up again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
