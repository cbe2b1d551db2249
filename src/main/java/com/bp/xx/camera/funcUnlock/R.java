package com.bp.xx.camera.funcUnlock;

public final class R {
    /**
     * This holds a drawable ID; resolve it through Resources before drawing anything.
     */
    public static final class drawable {
        public static int bg_video_frame = 2131165591;
    }

    /**
     * These fields are not final, so they cannot be switch case labels; compare them in if chains.
     */
    public static final class id {
        public static int btn_unlock = 2131231293;
        public static int btn_unlock_back = 2131231294;
        public static int fl_loading = 2131231486;
        public static int fragment_container_view = 2131231503;
        public static int lav_loading = 2131232283;
        public static int tv_pre_animal_unlock_title = 2131232797;
        public static int vc_unlock_video = 2131232829;
    }

    /**
     * The two IDs happen to be consecutive, but code must never derive one from the other.
     */
    public static final class layout {
        public static int frag_container_func_ad_unlock = 2131427559;
        public static int frag_func_ad_unlock = 2131427560;
    }

    /**
     * This holds a string ID, not the text; resolve it through Resources.getString.
     */
    public static final class string {
        public static int func_unlock_get_result = 2131820881;
    }
}
