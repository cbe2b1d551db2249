package com.bp.xx.modularproj;

public final class R {
    /**
     *  存放id
     */
    public static final class color {
        /**
         * Android resource ids; the values are assigned at build time.
         */
        public static int black = 0x7f050042;
        public static int white = 0x7f050406;
    }

    /**
     *  存放style
     */
    public static final class style {
        /**
         * Theme style resource ids, referenced by name rather than value.
         */
        public static int Base_Theme_ModularProj = 0x7f120080;
        public static int Theme_ModularProj = 0x7f1202f2;
    }

    /**
     *  存放xml
     */
    public static final class xml {
        /**
         * XML resource ids for the backup and data-extraction rule files.
         */
        public static int backup_rules = 0x7f140001;
        public static int data_extraction_rules = 0x7f140004;
    }
}
