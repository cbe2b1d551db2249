package com.bp.xx.camera.cartoon;

/**
 * These fields are not final, so they cannot be switch case labels; compare them in if chains
 * instead.
 */
public final class R$id {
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
