// Stand-in for the closed TopOn (AnyThink) ad SDK: a loaded native ad. Rendered into a container it
// shows a plain "Ad" view with a close button and reports shown; tapping close removes it and
// reports the close.
package com.anythink.nativead.api;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private final ATAdInfo info = new ATAdInfo("stand-in", 0);
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    NativeAd() {
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void renderAdContainer(ViewGroup container) {
        LinearLayout view = new LinearLayout(container.getContext());
        view.setBackgroundColor(0xFFFFF3C4); // a light strip, so the dark text reads on any page
        TextView ad = new TextView(container.getContext());
        ad.setText("Ad");
        ad.setPadding(24, 16, 48, 16);
        ad.setOnClickListener(v -> {
            if (eventListener != null) eventListener.onAdClicked(view, info);
        });
        TextView close = new TextView(container.getContext());
        close.setText("Close");
        close.setPadding(24, 16, 24, 16);
        close.setOnClickListener(v -> {
            container.removeView(view);
            if (dislikeListener != null) dislikeListener.onAdCloseButtonClick(view, info);
        });
        view.addView(ad);
        view.addView(close);
        container.addView(view);
        // Impressed is reported right after the view is added, whereas TopOn reports it when the
        // ad is seen on screen.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (eventListener != null) eventListener.onAdImpressed(view, info);
        });
    }
}
