package app.billing.model;

public final class TextEntry {
    public String text;

    /**
     * Every argument is ignored; text always starts empty.
     */
    public TextEntry(String first, String second, int mask, dt.f_2 marker) {
        text = "";
    }

    public TextEntry() {
    }
}
