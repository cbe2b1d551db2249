// Stand-in for the closed cs.bd ad SDK (package renamed adrequest): the SDK's start-up settings.
package adrequest;

public class AdInitConfig {
    public final String userFrom;
    public final long installTime;
    public final boolean upgradeUser;

    public AdInitConfig(String userFrom, long installTime, boolean upgradeUser) {
        this.userFrom = userFrom;
        this.installTime = installTime;
        this.upgradeUser = upgradeUser;
    }
}
