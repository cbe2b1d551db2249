// Stand-in for the closed cs.bd ad SDK (package renamed adsource): the ads a loader delivered.
package adsource;

import java.util.ArrayList;
import java.util.List;

public class AdSdkSourceGroup {
    private final List<AdSdkAdSource> sources = new ArrayList<>();

    public void addSources(String adRealId, List<?> adObjects) {
        for (Object adObject : adObjects) {
            sources.add(new AdSdkAdSource(adRealId, adObject));
        }
    }

    public List<AdSdkAdSource> getSources() {
        return sources;
    }
}
