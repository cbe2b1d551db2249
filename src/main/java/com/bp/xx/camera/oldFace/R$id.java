package com.bp.xx.camera.oldFace;

/**
 * Many values equal those in cartoon R$id, so matching names resolve the same ID. These fields are
 * not final, so they cannot be switch case labels. Their values can also change between builds, so
 * never persist them.
 */
public final class R$id {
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
