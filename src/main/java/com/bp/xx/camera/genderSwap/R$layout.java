package com.bp.xx.camera.genderSwap;

/**
 * This is a non-final int; read it at runtime, never as a compile-time constant.
 */
public final class R$layout {
    public static int activity_gender_swap = 2131427380;
}
