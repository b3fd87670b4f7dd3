/*
 * Bundles a BooleanRecord, a KeyWrapper session, a ClickModel and an integer level in final
 * fields, copied from a CompositeRecordBuilder.
 */
package app.core;

import records.CompositeRecordBuilder;

public final class CompositeRecord {
    public final BooleanRecord record;
    public final KeyWrapper session;
    public final ClickModel info;
    public final Integer level;

    /**
     * Each cast throws ClassCastException if the builder field holds another type, while a null
     * builder field simply stays null here.
     */
    public CompositeRecord(CompositeRecordBuilder compositeRecordBuilder) {
        this.record = (BooleanRecord) compositeRecordBuilder.record;
        this.session = (KeyWrapper) compositeRecordBuilder.session;
        this.info = (ClickModel) compositeRecordBuilder.info;
        this.level = (Integer) compositeRecordBuilder.level;
    }
}
