/*
 * Mutable key and value strings, both starting out empty.
 */
package payment;

public final class StringPair {
    public String key = "";
    public String value = "";
}
