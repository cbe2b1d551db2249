package com.bp.xx.baipai;

/**
 * Layout IDs passed to setContentView. hsdun, kcjjq, ufvrg and yioou back the Linear, Frame, Table
 * and EditText hide activities, and each must contain that activity's view IDs.
 */
public final class R$layout {
  public static int activity_ljcut = 2131427383;

  public static int activity_ljmeiyan = 2131427384;

  public static int activity_ljpic = 2131427385;

  public static int activity_ljtouch_image = 2131427386;

  public static int activity_splash = 2131427387;

  public static int fragment_l_j_meiiyan = 2131427564;

  public static int layout_ljactivitybfbfe = 2131427755;

  public static int layout_ljactivitybthbc = 2131427756;

  public static int layout_ljactivityhsdun = 2131427757;

  public static int layout_ljactivitykcjjq = 2131427758;

  public static int layout_ljactivitylbayy = 2131427759;

  public static int layout_ljactivityoyhrg = 2131427760;

  public static int layout_ljactivityufvrg = 2131427761;

  public static int layout_ljactivityyioou = 2131427762;

  public static int layout_ljactivityyleqj = 2131427763;

  public static int layout_ljactivityzrnak = 2131427764;
}
