package com.bp.xx.camera.intro;

public final class R {
    /**
     * These are view IDs for findViewById, which yields null when the view is absent.
     */
    public static final class id {
        public static int imageView_close = 2131231547;
        public static int tv_try = 2131232808;
        public static int video_container = 2131232832;
    }

    /**
     * A layout ID can change between builds, so never persist its number.
     */
    public static final class layout {
        public static int activity_intro = 2131427382;
    }

    /**
     * This mipmap ID is resolved through Resources; never store the number itself.
     */
    public static final class mipmap {
        public static int ic_close = 2131623980;
    }
}
