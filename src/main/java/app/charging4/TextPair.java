/*
 * Plain holder for a code and a name, both starting as empty strings.
 */
package app.charging4;

public final class TextPair {
    public String code = "";
    public String name = "";
}
