/*
 * Holds a message title and text, both starting empty; only text has a setter.
 */
package app.payment2;

public final class MessageBody {
    public String text;
    public String title;

    public MessageBody() {
        super();
        this.title = "";
        this.text = "";
    }

    public final void setText(String text) {
        this.text = text;
    }
}
