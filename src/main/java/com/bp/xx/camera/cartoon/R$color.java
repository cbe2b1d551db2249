package com.bp.xx.camera.cartoon;

/**
 * The values match oldFace R$color, so each pair refers to the same colour resource.
 */
public final class R$color {
    public static int color66000000 = 2131034209;
    public static int colorB3FFFFFF = 2131034213;
    public static int white = 2131035142;
}
