package app.forms;

/**
 * One entry of a list the server sends for a form field (the nearby poles): a label and its value,
 * read from JSON by Gson.
 */
public final class OptionEntry {
    /**
     * Gson fills both fields, and they stay null when the JSON lacks the key.
     */
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
