package com.bp.xx.camera.oldFace;

public final class R {
    /**
     * The three values match cartoon R$color, so each pair names the same colour resource.
     */
    public static final class color {
        public static int color66000000 = 2131034209;
        public static int colorB3FFFFFF = 2131034213;
        public static int white = 2131035142;
    }

    /**
     * card_btn_refresh and ic_next share their values with cartoon R$drawable. These fields are
     * non-final, so none of them can be a switch case label.
     */
    public static final class drawable {
        public static int bg_circle_ff6b23ff_w2 = 2131165559;
        public static int bg_face_aging_selector = 2131165570;
        public static int bg_gradient_4ab2ff_624aff_aa25fe_r0_radial = 2131165572;
        public static int bg_gradient_s4ab2ff_e624aff_a45_r28_linear = 2131165573;
        public static int bg_gradient_se699ff_e6955ff = 2131165574;
        public static int bg_gradient_se699ff_efff2f2f2 = 2131165575;
        public static int bg_round_33ffffff_r32 = 2131165576;
        public static int bg_round_recovery = 2131165587;
        public static int card_btn_refresh = 2131165605;
        public static int demo_guide_round_bg = 2131165608;
        public static int ic_next = 2131165645;
        public static int ripple_rect_r22 = 2131166100;
    }

    /**
     * Many values equal those in cartoon R$id, so matching names resolve the same ID. These fields are
     * not final, so they cannot be switch case labels. Their values can also change between builds, so
     * never persist them.
     */
    public static final class id {
        public static int btn_back = 2131231289;
        public static int btn_save = 2131231292;
        public static int cover_image = 2131231378;
        public static int fcv_unlock = 2131231461;
        public static int fl_ad_container = 2131231477;
        public static int fl_surface_container = 2131231492;
        public static int guideline14 = 2131231526;
        public static int guideline9 = 2131231527;
        /**
         * The IDs for the 50, 60 and 70 groups run in order here, but code must never compute one from
         * another.
         */
        public static int iv_avater_50 = 2131231577;
        public static int iv_avater_60 = 2131231578;
        public static int iv_avater_70 = 2131231579;
        public static int iv_contrast = 2131231586;
        public static int iv_origin = 2131231601;
        public static int iv_original = 2131231602;
        public static int iv_result = 2131231610;
        public static int iv_scanning = 2131231611;
        public static int lav_scanning = 2131232284;
        public static int linearLayout4 = 2131232306;
        public static int ll_age_avtars = 2131232312;
        public static int ll_avater_50 = 2131232314;
        public static int ll_avater_60 = 2131232315;
        public static int ll_avater_70 = 2131232316;
        public static int ll_change_pic = 2131232317;
        public static int ll_home = 2131232320;
        public static int rl_aging_50 = 2131232568;
        public static int rl_aging_60 = 2131232569;
        public static int rl_aging_70 = 2131232570;
        public static int top_layout = 2131232727;
        public static int tv_50 = 2131232761;
        public static int tv_50_tip = 2131232762;
        public static int tv_60 = 2131232763;
        public static int tv_60_tip = 2131232764;
        public static int tv_70 = 2131232765;
        public static int tv_70_tip = 2131232766;
        public static int tv_confirm = 2131232777;
        public static int tv_pre_animal_scanning = 2131232796;
        public static int tv_title = 2131232805;
    }

    /**
     * Layout IDs can change between builds, so never persist them or compute them from each other.
     */
    public static final class layout {
        public static int activity_face_aging = 2131427377;
        public static int activity_face_analyze = 2131427378;
        public static int activity_face_young_analyze = 2131427379;
        public static int activity_young_aging = 2131427389;
        public static int cover_loading = 2131427529;
        public static int dialog_common_confirm = 2131427549;
        public static int dialog_no_face_confirm = 2131427553;
    }

    /**
     * The names pair man and woman at ages 5, 10, 18, 50, 60 and 70. The values are not in age order:
     * icon_man_5 comes after icon_man_18.
     */
    public static final class mipmap {
        public static int icon_man_10 = 2131624012;
        public static int icon_man_18 = 2131624013;
        public static int icon_man_5 = 2131624014;
        public static int icon_man_50 = 2131624015;
        public static int icon_man_60 = 2131624016;
        public static int icon_man_70 = 2131624017;
        public static int icon_woman_10 = 2131624018;
        public static int icon_woman_18 = 2131624019;
        public static int icon_woman_5 = 2131624020;
        public static int icon_woman_50 = 2131624021;
        public static int icon_woman_60 = 2131624022;
        public static int icon_woman_70 = 2131624023;
    }

    /**
     * This holds a string ID, not the text; resolve it through Resources.getString.
     */
    public static final class string {
        public static int DC_face_aging_reset = 2131820583;
    }
}
