// Stand-in for the closed Pangle/GroMore (CSJ) ad SDK, no network: its start-up and ad manager.
// Once started, a splash request loads and renders a plain ad; showing it in a container reports
// shown, then closed, on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTAdSdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static TTAdConfig sConfig;
    private static boolean sReady;

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    public static void start(Callback callback) {
        if (sConfig == null) {
            callback.fail(4000, "init first");
            return;
        }
        sReady = true;
        callback.success();
    }

    public static TTAdManager getAdManager() {
        // Context, slot and timeout are ignored, so every request succeeds once started, whereas
        // Pangle loads the slot's code id and can time out.
        return context -> (slot, listener, timeout) -> MAIN.post(() -> {
            if (!sReady) {
                listener.onSplashLoadFail(new CSJAdError(4000, "SDK not started"));
                return;
            }
            SplashAd ad = new SplashAd();
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    private static final class SplashAd implements CSJSplashAd, MediationBaseManager {
        private SplashAdListener listener;

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void showSplashView(ViewGroup container) {
            View view = new View(container.getContext());
            view.setBackgroundColor(Color.rgb(40, 90, 160));
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            MAIN.post(() -> {
                if (listener == null) return;
                listener.onSplashAdShow(this);
                // Closes right after showing, with type 1, whereas Pangle closes on a skip or at
                // the countdown's end.
                listener.onSplashAdClose(this, 1);
            });
        }

        @Override
        public MediationBaseManager getMediationManager() {
            return this;
        }

        @Override
        public MediationAdEcpmInfo getShowEcpm() {
            return new MediationAdEcpmInfo("stand-in", "", "0");
        }

        @Override
        public void destroy() {
            listener = null;
        }
    }
}
