/*
 * Flag plus three strings that start empty; enabled starts false.
 */
package app.billing.model;

public final class ValueRecord {
    public boolean enabled;
    public String first = "";
    public String second = "";
    public String third = "";
}
