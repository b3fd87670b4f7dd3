/*
 * Captures five settings from a Builder into final fields at construction. Each value is cast, so
 * a builder value of another type throws ClassCastException in the constructor.
 */
package app.core2;

import builder.Builder;

public final class ModelSettings {
    public final ClickModel model;
    public final BackingList labelType;
    public final Long startTime;
    public final Long endTime;
    public final BackingList options;

    public ModelSettings(Builder builder) {
        this.model = (ClickModel) builder.model;
        this.labelType = (BackingList) builder.labelType;
        this.startTime = (Long) builder.startTime;
        this.endTime = (Long) builder.endTime;
        this.options = (BackingList) builder.options;
    }
}
