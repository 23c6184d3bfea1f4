package com.gallatro.shi.foc;

/**
 * The views RecognitionPhotographActivity looks up.
 */
public final class ViewIds {
    public static final int banner_view = R.id.banner_view;
    public static final int camera_focus_view = R.id.camera_focus_view;
    public static final int camera_layout = R.id.camera_layout;
    public static final int qib_flash = R.id.qib_flash;
    public static final int qib_photograph = R.id.qib_photograph;
    public static final int qib_switch = R.id.qib_switch;
    public static final int qtv_album = R.id.qtv_album;
    public static final int qtv_back = R.id.qtv_back;
    public static final int recycler_view = R.id.recycler_view;
}
