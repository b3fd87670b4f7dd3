/*
 * Holds a single text value that starts as an empty string.
 */
package app.payment2;

public final class Note {
    public String text;

    public Note() {
        super();
        this.text = "";
    }
}
