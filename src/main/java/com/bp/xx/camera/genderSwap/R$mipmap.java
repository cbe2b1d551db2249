package com.bp.xx.camera.genderSwap;

/**
 * These are mipmap IDs; resolve them through Resources to get the density-matched image.
 */
public final class R$mipmap {
    public static int btn_edit_nav_save = 2131623962;
    public static int ic_reset = 2131624000;
    public static int nav_btn_back = 2131624027;
    public static int pic_gender_female = 2131624029;
    public static int pic_gender_male = 2131624030;
}
