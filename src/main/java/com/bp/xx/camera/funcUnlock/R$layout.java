package com.bp.xx.camera.funcUnlock;

/**
 * The two IDs happen to be consecutive, but code must never derive one from the other.
 */
public final class R$layout {
    public static int frag_container_func_ad_unlock = 2131427559;
    public static int frag_func_ad_unlock = 2131427560;
}
