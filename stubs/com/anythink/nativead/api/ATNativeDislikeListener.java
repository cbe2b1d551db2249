// Stand-in for the closed TopOn (AnyThink) ad SDK: a native ad's close button.
package com.anythink.nativead.api;

import android.view.View;
import com.anythink.core.api.ATAdInfo;

public interface ATNativeDislikeListener {
    void onAdCloseButtonClick(View view, ATAdInfo info);
}
