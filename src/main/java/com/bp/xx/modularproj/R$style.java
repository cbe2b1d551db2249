package com.bp.xx.modularproj;

/**
 *  存放style
 */
public final class R$style {
    /**
     * Theme style resource ids, referenced by name rather than value.
     */
    public static int Base_Theme_ModularProj = 0x7f120080;
    public static int Theme_ModularProj = 0x7f1202f2;
}
