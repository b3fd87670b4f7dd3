/*
 * Holds a count, a ScreenInfo and an enabled flag in final fields, each copied from a
 * BooleanRecordBuilder with a cast.
 */
package app.core;

public final class BooleanRecord {
    public final Long count;
    public final ScreenInfo screen;
    public final Boolean enabled;

    public BooleanRecord(BooleanRecordBuilder booleanRecordBuilder) {
        this.count = (Long) booleanRecordBuilder.count;
        this.screen = (ScreenInfo) booleanRecordBuilder.screen;
        this.enabled = (Boolean) booleanRecordBuilder.enabled;
    }
}
