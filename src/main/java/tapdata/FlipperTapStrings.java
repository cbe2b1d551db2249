/*
 * Holds five public, mutable strings, all null until a caller assigns them.
 */
package tapdata;

/** The strings that FlipperTapActivity fills in onCreate. */
public class FlipperTapStrings {
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
}
