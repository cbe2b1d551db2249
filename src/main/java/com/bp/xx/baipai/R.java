package com.bp.xx.baipai;

public final class R {
    /**
     * Generated drawable IDs. Each value has to match the compiled resource table, so change the
     * resources rather than these numbers.
     */
    public static final class drawable {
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

    /**
     * Generated view IDs. The fields are static but not final, so they are not compile-time constants
     * and cannot be used as switch case labels. Each value has to match the compiled resource table,
     * so change the layouts rather than these numbers.
     */
    public static final class id {
      /**
       * The hide activities look up several LJActivity IDs with findViewById and call
       * setOnClickListener on the result straight away. If one of those IDs is removed from the layout
       * its activity inflates, the lookup returns null and onCreate throws a NullPointerException.
       */
      public static int LJActivityafnck = 2131230729;

      public static int LJActivityajsid = 2131230730;

      public static int LJActivityapzyw = 2131230731;

      public static int LJActivitybtpvs = 2131230732;

      public static int LJActivitychuom = 2131230733;

      public static int LJActivityciaqx = 2131230734;

      public static int LJActivitycjzog = 2131230735;

      public static int LJActivitydcknw = 2131230736;

      public static int LJActivitydjwkk = 2131230737;

      public static int LJActivitydsowe = 2131230738;

      public static int LJActivityeamzi = 2131230739;

      public static int LJActivityejinc = 2131230740;

      public static int LJActivityeligb = 2131230741;

      public static int LJActivityexpek = 2131230742;

      public static int LJActivityfgnrp = 2131230743;

      public static int LJActivityflxjs = 2131230744;

      public static int LJActivityfofqh = 2131230745;

      public static int LJActivityfsmsf = 2131230746;

      public static int LJActivitygkvrp = 2131230747;

      public static int LJActivitygqxbo = 2131230748;

      public static int LJActivityhxnqb = 2131230749;

      public static int LJActivityihqgf = 2131230750;

      public static int LJActivityihypw = 2131230751;

      public static int LJActivityiqkwc = 2131230752;

      public static int LJActivityivhsg = 2131230753;

      public static int LJActivityiweos = 2131230754;

      public static int LJActivityjauff = 2131230755;

      public static int LJActivityjinam = 2131230756;

      public static int LJActivityjpbfn = 2131230757;

      public static int LJActivityjxrrz = 2131230758;

      public static int LJActivitykdwug = 2131230759;

      public static int LJActivitykiwpn = 2131230760;

      /**
       * This is the only ID the EditText hide activity looks up. Tapping that view hides it, and
       * nothing in that activity shows it again.
       */
      public static int LJActivitykpxla = 2131230761;

      public static int LJActivitylmaby = 2131230762;

      public static int LJActivitylpbyq = 2131230763;

      public static int LJActivitylvfap = 2131230764;

      public static int LJActivitylzlyr = 2131230765;

      public static int LJActivitymkshm = 2131230766;

      public static int LJActivitympilm = 2131230767;

      public static int LJActivitynemkz = 2131230768;

      public static int LJActivityopoyd = 2131230769;

      public static int LJActivityotbgr = 2131230770;

      public static int LJActivityovvhb = 2131230771;

      public static int LJActivityplyys = 2131230772;

      public static int LJActivityqhroz = 2131230773;

      public static int LJActivityqvcbf = 2131230774;

      public static int LJActivityqzlth = 2131230775;

      public static int LJActivityqzsjz = 2131230776;

      public static int LJActivityrupst = 2131230777;

      public static int LJActivityrywyh = 2131230778;

      public static int LJActivitysmzbc = 2131230779;

      public static int LJActivitysogow = 2131230780;

      public static int LJActivitysugsh = 2131230781;

      public static int LJActivitytfcdd = 2131230782;

      public static int LJActivitytkgcu = 2131230783;

      public static int LJActivitytoiym = 2131230784;

      public static int LJActivityuamcn = 2131230785;

      public static int LJActivityufhni = 2131230786;

      public static int LJActivityukpud = 2131230787;

      public static int LJActivityvctvc = 2131230788;

      public static int LJActivityvqjnh = 2131230789;

      public static int LJActivityvyymh = 2131230790;

      public static int LJActivityweizr = 2131230791;

      public static int LJActivitywkmxt = 2131230792;

      public static int LJActivitywwdvz = 2131230793;

      public static int LJActivityxlkcl = 2131230794;

      public static int LJActivityxniid = 2131230795;

      public static int LJActivityxurix = 2131230796;

      public static int LJActivityydruq = 2131230797;

      public static int LJActivityyhgei = 2131230798;

      public static int LJActivityyiiea = 2131230799;

      public static int LJActivityymvbi = 2131230800;

      public static int LJActivityynriq = 2131230801;

      public static int LJActivityzdgzi = 2131230802;

      public static int LJActivityzitwb = 2131230803;

      public static int LJActivityzjlmd = 2131230804;

      public static int LJActivityzmfzu = 2131230805;

      public static int LJActivityzygop = 2131230806;

      public static int fl_user_agreement = 2131231493;

      public static int imageView_logo = 2131231548;

      public static int imageviwe_l = 2131231557;

      public static int lg_image = 2131232301;

      public static int lottieAnimationView_progress_bar = 2131232332;

      public static int main = 2131232337;

      public static int textView_app_name = 2131232695;

      public static int touchimage = 2131232731;

      public static int tv_agree = 2131232768;

      public static int tv_disagree = 2131232783;

      public static int tv_notice = 2131232789;

      public static int tv_user_agreement = 2131232809;
    }

    /**
     * Layout IDs passed to setContentView. hsdun, kcjjq, ufvrg and yioou back the Linear, Frame, Table
     * and EditText hide activities, and each must contain that activity's view IDs.
     */
    public static final class layout {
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

    /**
     * String IDs read with getString. nvknr, agbnq, gmhzf and ysdvb supply the toast text of the
     * Linear, Frame, Table and EditText hide activities. A missing resource throws
     * Resources.NotFoundException.
     */
    public static final class string {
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
}
