package com.bp.xx.camera.funcUnlock;

/**
 * This holds a string ID, not the text; resolve it through Resources.getString.
 */
public final class R$string {
    public static int func_unlock_get_result = 2131820881;
}
