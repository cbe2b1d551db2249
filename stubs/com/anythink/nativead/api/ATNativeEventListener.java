// Stand-in for the closed TopOn (AnyThink) ad SDK: a native ad's show and click events.
package com.anythink.nativead.api;

import android.view.View;
import com.anythink.core.api.ATAdInfo;

public interface ATNativeEventListener {
    void onAdImpressed(View view, ATAdInfo info);

    void onAdClicked(View view, ATAdInfo info);
}
