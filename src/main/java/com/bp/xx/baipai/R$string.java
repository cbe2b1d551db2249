package com.bp.xx.baipai;

/**
 * String IDs read with getString. nvknr, agbnq, gmhzf and ysdvb supply the toast text of the
 * Linear, Frame, Table and EditText hide activities. A missing resource throws
 * Resources.NotFoundException.
 */
public final class R$string {
  public static int function_title_cartoon = 2131820882;

  public static int function_title_ciwawa = 2131820883;

  public static int function_title_dianziyouxi = 2131820884;

  public static int function_title_dishini = 2131820885;

  public static int function_title_haidi = 2131820886;

  public static int function_title_meiman = 2131820887;

  public static int function_title_niantu = 2131820888;

  public static int function_title_riman = 2131820889;

  public static int function_title_shamo = 2131820890;

  public static int function_title_young = 2131820891;

  public static int ljactivityagbnq = 2131820982;

  public static int ljactivityeppzu = 2131820983;

  public static int ljactivityfnobr = 2131820984;

  public static int ljactivitygmhzf = 2131820985;

  public static int ljactivityihohg = 2131820986;

  public static int ljactivityjqdls = 2131820987;

  public static int ljactivitynvknr = 2131820988;

  public static int ljactivitysubaj = 2131820989;

  public static int ljactivitytmxly = 2131820990;

  public static int ljactivityysdvb = 2131820991;
}
