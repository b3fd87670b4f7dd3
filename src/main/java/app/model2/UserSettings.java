/*
 * Stores five settings values from an app.settings.Builder in final boxed fields, so any of them
 * may be null. Each value is cast, and a mismatched type throws ClassCastException at
 * construction.
 */
package app.model2;

import app.settings.Builder;

public final class UserSettings {
    public final Long userId;
    public final ProfileData profile;
    public final Boolean notifyEnabled;
    public final Boolean syncEnabled;
    public final Boolean darkMode;

    public UserSettings(Builder builder) {
        this.userId = (Long) builder.userId;
        this.profile = (ProfileData) builder.profile;
        this.notifyEnabled = (Boolean) builder.notifyEnabled;
        this.syncEnabled = (Boolean) builder.syncEnabled;
        this.darkMode = (Boolean) builder.darkMode;
    }
}
