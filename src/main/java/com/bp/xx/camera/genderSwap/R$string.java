package com.bp.xx.camera.genderSwap;

/**
 * Each field holds a string ID; the text comes from Resources.getString at runtime.
 */
public final class R$string {
    public static int DC_gender_swap_reset = 2131820589;
    public static int gender_swap_female = 2131820892;
    public static int gender_swap_male = 2131820893;
    public static int gender_swap_result_title = 2131820894;
    public static int gender_swap_unlock = 2131820895;
    public static int gender_swap_unlock_title = 2131820896;
}
