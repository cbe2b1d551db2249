package com.bp.xx.camera.genderSwap;

/**
 * fcv_unlock matches the cartoon and oldFace value, so all three resolve one ID.
 */
public final class R$id {
    public static int compose_container = 2131231358;
    public static int fcv_unlock = 2131231461;
}
