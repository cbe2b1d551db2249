package com.bp.xx.camera.intro;

/**
 * A layout ID can change between builds, so never persist its number.
 */
public final class R$layout {
    public static int activity_intro = 2131427382;
}
