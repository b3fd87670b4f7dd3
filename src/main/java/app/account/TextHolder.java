/*
 * Groups a hint, a label and a message string, each starting empty.
 */
package app.account;

public final class TextHolder {
    public String hint = "";
    public String label = "";
    public String message = "";
}
