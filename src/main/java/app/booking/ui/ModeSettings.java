/*
 * Value object holding a StreamMode and two Boolean flags taken from a ConnectorItemBinding, with
 * equality and hashing over those three fields.
 */
package app.booking.ui;

import app.databinding.ConnectorItemBinding;
import java.util.Arrays;

public final class ModeSettings {
    public final StreamMode mode;
    public final Boolean enabled;
    public final Boolean visible;

    public ModeSettings(ConnectorItemBinding builder) {
        // Each cast throws ClassCastException if the binding holds another type; null values pass
        // through.
        this.mode = (StreamMode) builder.first;
        this.enabled = (Boolean) builder.second;
        this.visible = (Boolean) builder.third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ModeSettings)) {
            return false;
        }
        ModeSettings modeSettings = (ModeSettings) obj;
        return q6.p_2.a(this.mode, modeSettings.mode) && q6.p_2.a(this.enabled, modeSettings.enabled) && q6.p_2.a(this.visible, modeSettings.visible) && q6.p_2.a(null, null) && q6.p_2.a(null, null) && q6.p_2.a(null, null);
    }

    @Override
    public final int hashCode() {
        // Under Arrays.hashCode the three trailing nulls each multiply the running hash by 31, so
        // it still depends only on the three fields.
        return Arrays.hashCode(new Object[]{this.mode, this.enabled, this.visible, null, null, null});
    }
}
