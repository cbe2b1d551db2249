package com.bp.xx.camera.funcUnlock;

/**
 * This holds a drawable ID; resolve it through Resources before drawing anything.
 */
public final class R$drawable {
    public static int bg_video_frame = 2131165591;
}
