/*
 * Holds three public, mutable strings, all null until assigned.
 */
package tapdata;

/** The strings that GridTapActivity fills in onCreate. */
public class GridTapStrings {
    public String first;
    public String second;
    public String third;
}
