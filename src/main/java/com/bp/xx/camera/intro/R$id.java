package com.bp.xx.camera.intro;

/**
 * These are view IDs for findViewById, which yields null when the view is absent.
 */
public final class R$id {
    public static int imageView_close = 2131231547;
    public static int tv_try = 2131232808;
    public static int video_container = 2131232832;
}
