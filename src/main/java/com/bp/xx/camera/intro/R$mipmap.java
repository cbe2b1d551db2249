package com.bp.xx.camera.intro;

/**
 * This mipmap ID is resolved through Resources; never store the number itself.
 */
public final class R$mipmap {
    public static int ic_close = 2131623980;
}
