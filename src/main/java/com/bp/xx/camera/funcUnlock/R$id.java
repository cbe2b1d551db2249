package com.bp.xx.camera.funcUnlock;

/**
 * These fields are not final, so they cannot be switch case labels; compare them in if chains.
 */
public final class R$id {
    public static int btn_unlock = 2131231293;
    public static int btn_unlock_back = 2131231294;
    public static int fl_loading = 2131231486;
    public static int fragment_container_view = 2131231503;
    public static int lav_loading = 2131232283;
    public static int tv_pre_animal_unlock_title = 2131232797;
    public static int vc_unlock_video = 2131232829;
}
