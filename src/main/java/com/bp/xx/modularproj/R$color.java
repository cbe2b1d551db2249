package com.bp.xx.modularproj;

/**
 *  存放id
 */
public final class R$color {
    /**
     * Android resource ids; the values are assigned at build time.
     */
    public static int black = 0x7f050042;
    public static int white = 0x7f050406;
}
