package com.bp.xx.camera.cartoon;

/**
 * Layout IDs are plain non-final ints; read them at runtime and never persist them.
 */
public final class R$layout {
    public static int activity_cartoon = 2131427375;
    public static int activity_cartoon_analyze = 2131427376;
    public static int cartoon_confirm = 2131427526;
    public static int cartoon_cover_loading = 2131427527;
    public static int cartoon_no_face_confirm = 2131427528;
}
