package config;

/** The strings that LinearHideActivity fills in onCreate. */
public class ConfigBundleA {
    public String first;
    public String second;
}
