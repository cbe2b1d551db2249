// Stand-in for the closed TopOn (AnyThink) ad SDK: the test-device info callback.
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String info);
}
