package app.billing4;

/**
 * Key and value pair; both start empty, not null.
 */
public final class OptionData {
    public String key="";
    public String value="";
}
