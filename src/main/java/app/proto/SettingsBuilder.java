/*
 * Abstract type; toBuilder and withFlag(boolean) both return a SettingsBuilder.
 */
package app.proto;

public abstract class SettingsBuilder {
    public abstract SettingsBuilder toBuilder();

    public abstract SettingsBuilder withFlag(boolean flag);
}
