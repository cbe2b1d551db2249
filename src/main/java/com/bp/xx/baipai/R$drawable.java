package com.bp.xx.baipai;

/**
 * Generated drawable IDs. Each value has to match the compiled resource table, so change the
 * resources rather than these numbers.
 */
public final class R$drawable {
  public static int ljactivitybsmzj = 2131165903;

  public static int ljactivitydsoea = 2131165904;

  public static int ljactivitydwfmt = 2131165905;

  public static int ljactivityhzocx = 2131165906;

  public static int ljactivityinovi = 2131165907;

  public static int ljactivityjzcey = 2131165908;

  public static int ljactivitykhupk = 2131165909;

  public static int ljactivitykvvua = 2131165910;

  public static int ljactivitymqlwk = 2131165911;

  public static int ljactivityvuwwk = 2131165912;

  public static int main_bg = 2131165925;

  public static int splash_bg = 2131166110;
}
