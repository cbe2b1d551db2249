/*
 * Holds just two public, mutable strings, both null until assigned.
 */
package config;

/** The strings that LinearHideActivity fills in onCreate. */
public class LinearHideStrings {
    public String first;
    public String second;
}
