// Stand-in for the closed cs.bd ad SDK (package renamed v1): its debug-log switch.
package v1;

public final class DebugLogConfig {
    private static boolean sLogEnabled;

    private DebugLogConfig() {
    }

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }
}
