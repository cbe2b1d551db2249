package com.bp.xx.camera.oldFace;

/**
 * card_btn_refresh and ic_next share their values with cartoon R$drawable. These fields are
 * non-final, so none of them can be a switch case label.
 */
public final class R$drawable {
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
