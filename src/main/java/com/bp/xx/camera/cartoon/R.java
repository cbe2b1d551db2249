package com.bp.xx.camera.cartoon;

public final class R {
    /**
     * The values match oldFace R$color, so each pair refers to the same colour resource.
     */
    public static final class color {
        public static int color66000000 = 2131034209;
        public static int colorB3FFFFFF = 2131034213;
        public static int white = 2131035142;
    }

    /**
     * card_btn_refresh and ic_next have the same IDs as in oldFace R$drawable.
     */
    public static final class drawable {
        public static int card_btn_refresh = 2131165605;
        public static int cartoon_bg_gradient_se699ff_e6955ff = 2131165606;
        public static int ic_next = 2131165645;
    }

    /**
     * These fields are not final, so they cannot be switch case labels; compare them in if chains
     * instead.
     */
    public static final class id {
        public static int btn_back = 2131231289;
        public static int btn_save = 2131231292;
        public static int cover_image = 2131231378;
        /**
         * fcv_unlock has the same value in genderSwap and oldFace, so any of those constants resolves
         * one ID.
         */
        public static int fcv_unlock = 2131231461;
        public static int fl_ad_container = 2131231477;
        public static int fl_surface_container = 2131231492;
        public static int guideline14 = 2131231526;
        public static int guideline9 = 2131231527;
        public static int iv_bg_shape = 2131231580;
        public static int iv_contrast = 2131231586;
        public static int iv_origin = 2131231601;
        public static int iv_original = 2131231602;
        public static int iv_result = 2131231610;
        public static int iv_scanning = 2131231611;
        public static int lav_scanning = 2131232284;
        public static int linearLayout4 = 2131232306;
        public static int ll_age_avtars = 2131232312;
        public static int ll_change_pic = 2131232317;
        public static int ll_home = 2131232320;
        public static int top_layout = 2131232727;
        public static int tv_confirm = 2131232777;
        public static int tv_pre_animal_scanning = 2131232796;
        public static int tv_title = 2131232805;
    }

    /**
     * Layout IDs are plain non-final ints; read them at runtime and never persist them.
     */
    public static final class layout {
        public static int activity_cartoon = 2131427375;
        public static int activity_cartoon_analyze = 2131427376;
        public static int cartoon_confirm = 2131427526;
        public static int cartoon_cover_loading = 2131427527;
        public static int cartoon_no_face_confirm = 2131427528;
    }

    /**
     * This holds a string ID, not the text; resolve it through Resources.getString.
     */
    public static final class string {
        public static int DC_cartoon_reset = 2131820578;
    }
}
