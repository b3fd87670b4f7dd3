package app.settings;

/**
 * The shared source of a setting value: load() gives the source, value() the value it holds
 * (null until one is set).
 */
public final class SettingsSource {
    public static final SettingsSource shared = new SettingsSource();

    /**
     * value is a public field written directly. value() only returns it, so it stays null until
     * someone assigns it.
     */
    public Object value;

    /**
     * Returns this same shared object; nothing is read or loaded.
     */
    public SettingsSource load() {
        return this;
    }

    public Object value() {
        return this.value;
    }
}
