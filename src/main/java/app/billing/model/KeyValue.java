/*
 * Mutable key and value strings, both starting empty.
 */
package app.billing.model;

public final class KeyValue {
    public String key = "";
    public String value = "";
}
