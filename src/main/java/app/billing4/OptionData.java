/*
 * Name and value strings of one option, both starting empty.
 */
package app.billing4;

public final class OptionData {
    public String name="";
    public String value="";
}
