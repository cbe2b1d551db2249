/*
 * Wraps the single flag returned by the content check; the value is fixed at construction.
 */
package com.bp.xx.common.pepdetection;

/**
 * The content check's answer: verified means the check flagged the image.
 */
public class PepDetectionResult {
    private final boolean verified;

    public PepDetectionResult(boolean verified) {
        this.verified = verified;
    }

    public boolean isVerified() {
        return verified;
    }
}
