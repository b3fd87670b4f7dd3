/*
 * Mutable holder for one string value, null until assigned.
 */
package devices;

public final class StringHolder {
    public String value;
}
