// Stand-in for the closed cs.bd ad SDK (package renamed adsource): one delivered ad.
package adsource;

public class AdSdkAdSource {
    private final String adRealId;
    private final Object adObject;

    public AdSdkAdSource(String adRealId, Object adObject) {
        this.adRealId = adRealId;
        this.adObject = adObject;
    }

    public String getAdRealId() {
        return adRealId;
    }

    public Object getAdObject() {
        return adObject;
    }
}
