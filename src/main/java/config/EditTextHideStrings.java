/*
 * Plain holder of thirteen public, mutable string fields with no methods or checks; every field
 * stays null until some caller assigns it.
 */
package config;

/** The strings that EditTextHideActivity fills in onCreate. */
public class EditTextHideStrings {
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public String sixth;
    public String seventh;
    public String eighth;
    public String ninth;
    public String tenth;
    public String eleventh;
    public String twelfth;
    public String thirteenth;
}
