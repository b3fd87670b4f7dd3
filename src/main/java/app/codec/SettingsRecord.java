/*
 * Immutable record of five settings fields copied from a v3.SettingsBuilder, with value-based
 * equality. equals and hashCode both use the same five fields, so records with equal fields are
 * equal and hash alike.
 */
package app.codec;

import java.util.Objects;
import java.util.Arrays;

public final class SettingsRecord {
    public final SettingsKind kind;
    public final Long timestamp;
    public final ProtoMessageSeven mode;
    public final String label;
    public final Boolean enabled;

    public SettingsRecord(v3.SettingsBuilder settingsBuilder) {
        // Each builder field is cast to the record's field type, so a builder value of another
        // type fails here with ClassCastException, while null passes.
        this.kind = (SettingsKind) settingsBuilder.kind;
        this.label = (String) settingsBuilder.label;
        this.mode = (ProtoMessageSeven) settingsBuilder.mode;
        this.timestamp = (Long) settingsBuilder.timestamp;
        this.enabled = (Boolean) settingsBuilder.enabled;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SettingsRecord)) {
            return false;
        }
        SettingsRecord versionValue = (SettingsRecord) object;
        // The Objects.equals(null, null) terms are always true, so only the five real fields
        // decide the result, and two null fields count as equal.
        return Objects.equals(null, null)
            && Objects.equals(null, null)
            && Objects.equals(this.kind, versionValue.kind)
            && Objects.equals(null, null)
            && Objects.equals(this.label, versionValue.label)
            && Objects.equals(this.mode, versionValue.mode)
            && Objects.equals(this.timestamp, versionValue.timestamp)
            && Objects.equals(null, null)
            && Objects.equals(this.enabled, versionValue.enabled);
    }

    @Override
    public final int hashCode() {
        // Null elements hash as 0 but still hold a position in the 31-based mix, so reordering or
        // removing slots changes every hash value.
        return Arrays.hashCode(
            new Object[] {
                null, null, this.kind, null, this.label, this.mode, this.timestamp, null, this.enabled
            });
    }
}
