package com.bp.xx.camera.cartoon;

/**
 * This holds a string ID, not the text; resolve it through Resources.getString.
 */
public final class R$string {
    public static int DC_cartoon_reset = 2131820578;
}
