// Stand-in for the closed TopOn (AnyThink) ad SDK: a load error.
package com.anythink.core.api;

public class AdError {
    /** The SDK was not started. */
    public static final int NOT_STARTED = 2001;
    private final int code;

    public AdError(int code, String desc) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
