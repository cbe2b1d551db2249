package com.bp.xx.camera.cartoon;

/**
 * card_btn_refresh and ic_next have the same IDs as in oldFace R$drawable.
 */
public final class R$drawable {
    public static int card_btn_refresh = 2131165605;
    public static int cartoon_bg_gradient_se699ff_e6955ff = 2131165606;
    public static int ic_next = 2131165645;
}
