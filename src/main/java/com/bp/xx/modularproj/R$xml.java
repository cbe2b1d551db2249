package com.bp.xx.modularproj;

/**
 *  存放xml
 */
public final class R$xml {
    /**
     * XML resource ids for the backup and data-extraction rule files.
     */
    public static int backup_rules = 0x7f140001;
    public static int data_extraction_rules = 0x7f140004;
}
