package com.bp.xx.camera.oldFace;

/**
 * This holds a string ID, not the text; resolve it through Resources.getString.
 */
public final class R$string {
    public static int DC_face_aging_reset = 2131820583;
}
