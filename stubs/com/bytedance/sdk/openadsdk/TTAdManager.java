// Stand-in for the closed Pangle/GroMore (CSJ) ad SDK: the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
