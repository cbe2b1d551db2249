package com.bp.xx.camera.oldFace;

/**
 * The names pair man and woman at ages 5, 10, 18, 50, 60 and 70. The values are not in age order:
 * icon_man_5 comes after icon_man_18.
 */
public final class R$mipmap {
    public static int icon_man_10 = 2131624012;
    public static int icon_man_18 = 2131624013;
    public static int icon_man_5 = 2131624014;
    public static int icon_man_50 = 2131624015;
    public static int icon_man_60 = 2131624016;
    public static int icon_man_70 = 2131624017;
    public static int icon_woman_10 = 2131624018;
    public static int icon_woman_18 = 2131624019;
    public static int icon_woman_5 = 2131624020;
    public static int icon_woman_50 = 2131624021;
    public static int icon_woman_60 = 2131624022;
    public static int icon_woman_70 = 2131624023;
}
