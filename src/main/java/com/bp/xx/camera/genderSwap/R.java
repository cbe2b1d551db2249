package com.bp.xx.camera.genderSwap;

public final class R {
    /**
     * fcv_unlock matches the cartoon and oldFace value, so all three resolve one ID.
     */
    public static final class id {
        public static int compose_container = 2131231358;
        public static int fcv_unlock = 2131231461;
    }

    /**
     * This is a non-final int; read it at runtime, never as a compile-time constant.
     */
    public static final class layout {
        public static int activity_gender_swap = 2131427380;
    }

    /**
     * These are mipmap IDs; resolve them through Resources to get the density-matched image.
     */
    public static final class mipmap {
        public static int btn_edit_nav_save = 2131623962;
        public static int ic_reset = 2131624000;
        public static int nav_btn_back = 2131624027;
        public static int pic_gender_female = 2131624029;
        public static int pic_gender_male = 2131624030;
    }

    /**
     * Each field holds a string ID; the text comes from Resources.getString at runtime.
     */
    public static final class string {
        public static int DC_gender_swap_reset = 2131820589;
        public static int gender_swap_female = 2131820892;
        public static int gender_swap_male = 2131820893;
        public static int gender_swap_result_title = 2131820894;
        public static int gender_swap_unlock = 2131820895;
        public static int gender_swap_unlock_title = 2131820896;
    }
}
