package com.bumptech.glide;

public final class R {
    /**
     * String resource IDs used by this package. Each value must match the app's compiled resource
     * table, or lookups return the wrong text or fail.
     */
    public static final class string {
        /**
         * These fields are static but not final, so they are read at run time and never inlined. They
         * cannot be used as switch case labels.
         */
        public static int abc_action_bar_home_description = 0x7f110036;
        public static int abc_action_bar_up_description = 0x7f110037;
        public static int abc_action_menu_overflow_description = 0x7f110038;
        public static int abc_action_mode_done = 0x7f110039;
        public static int abc_activity_chooser_view_see_all = 0x7f11003a;
        public static int abc_activitychooserview_choose_application = 0x7f11003b;
        public static int abc_capital_off = 0x7f11003c;
        public static int abc_capital_on = 0x7f11003d;
        public static int abc_menu_alt_shortcut_label = 0x7f11003e;
        public static int abc_menu_ctrl_shortcut_label = 0x7f11003f;
        public static int abc_menu_delete_shortcut_label = 0x7f110040;
        public static int abc_menu_enter_shortcut_label = 0x7f110041;
        public static int abc_menu_function_shortcut_label = 0x7f110042;
        public static int abc_menu_meta_shortcut_label = 0x7f110043;
        public static int abc_menu_shift_shortcut_label = 0x7f110044;
        public static int abc_menu_space_shortcut_label = 0x7f110045;
        public static int abc_menu_sym_shortcut_label = 0x7f110046;
        public static int abc_prepend_shortcut_label = 0x7f110047;
        public static int abc_search_hint = 0x7f110048;
        public static int abc_searchview_description_clear = 0x7f110049;
        public static int abc_searchview_description_query = 0x7f11004a;
        public static int abc_searchview_description_search = 0x7f11004b;
        public static int abc_searchview_description_submit = 0x7f11004c;
        public static int abc_searchview_description_voice = 0x7f11004d;
        public static int abc_shareactionprovider_share_with = 0x7f11004e;
        public static int abc_shareactionprovider_share_with_application = 0x7f11004f;
        public static int abc_toolbar_collapse_description = 0x7f110050;
        /**
         * The IDs are not consecutive, so code must not loop over a numeric range between them.
         */
        public static int search_menu_title = 0x7f1102b9;
        public static int status_bar_notification_info_overflow = 0x7f1102ea;
    }

    /** The view tag id that Glide's ViewTarget uses (the library's own res/values). */
    public static final class id {
        public static int glide_custom_view_target_tag = 0x7f0800f0;
    }
}
