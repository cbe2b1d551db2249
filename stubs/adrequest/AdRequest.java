// Stand-in for the closed cs.bd ad SDK (package renamed adrequest): one ad request of a virtual id.
package adrequest;

import adcallback.AdCallbacks;
import adloader.AdLoader;
import android.content.Context;

public class AdRequest {
    public final Context context;
    public final int virtualId;
    public final String channel;
    public final AdCallbacks.AdEventCallback callback;
    public final AdLoader.Provider loader;

    private AdRequest(AdRequestBuilder b) {
        context = b.context;
        virtualId = b.virtualId;
        channel = b.channel;
        callback = b.callback;
        loader = b.loader;
    }

    public static class AdRequestBuilder {
        private final Context context;
        private final int virtualId;
        private final String channel;
        private final AdCallbacks.AdEventCallback callback;
        private AdLoader.Provider loader;

        public AdRequestBuilder(Context context, int virtualId, String channel, int extraType,
                                String extraInfo, AdCallbacks.AdEventCallback callback) {
            this.context = context;
            this.virtualId = virtualId;
            this.channel = channel;
            this.callback = callback;
        }

        public AdRequestBuilder setUseCache(boolean useCache) {
            return this;
        }

        public AdRequestBuilder setAllowSkip(boolean allowSkip) {
            return this;
        }

        public AdRequestBuilder setBackground(boolean background) {
            return this;
        }

        public AdRequestBuilder setAdType(int adType) {
            return this;
        }

        public AdRequestBuilder setLoader(AdLoader.Provider loader) {
            this.loader = loader;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
