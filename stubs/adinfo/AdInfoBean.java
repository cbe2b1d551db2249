// Stand-in for the closed cs.bd ad SDK (package renamed adinfo): a loaded ad as the SDK hands it to
// the request's callback.
package adinfo;

import addata.AdDataItem;
import adsource.AdSdkSourceGroup;

public class AdInfoBean {
    private final int adId;
    private final AdSdkSourceGroup sourceGroup;
    private final AdDataItem moduleDataItemBean;

    public AdInfoBean(int adId, AdSdkSourceGroup sourceGroup, AdDataItem moduleDataItemBean) {
        this.adId = adId;
        this.sourceGroup = sourceGroup;
        this.moduleDataItemBean = moduleDataItemBean;
    }

    public int getAdId() {
        return adId;
    }

    public AdSdkSourceGroup getSourceGroup() {
        return sourceGroup;
    }

    public AdDataItem getModuleDataItemBean() {
        return moduleDataItemBean;
    }
}
