package com.bp.xx.camera.oldFace;

/**
 * Layout IDs can change between builds, so never persist them or compute them from each other.
 */
public final class R$layout {
    public static int activity_face_aging = 2131427377;
    public static int activity_face_analyze = 2131427378;
    public static int activity_face_young_analyze = 2131427379;
    public static int activity_young_aging = 2131427389;
    public static int cover_loading = 2131427529;
    public static int dialog_common_confirm = 2131427549;
    public static int dialog_no_face_confirm = 2131427553;
}
