/*
 * Holds six optional settings taken from a MetricsConfigBuilder and compares them by value. Two
 * configs built from equal builder values are therefore equal and hash alike.
 */
package app.codec;

import java.util.Arrays;
import java.util.Objects;
import metrics.MetricsConfigBuilder;

public final class MetricsConfig {
    public final PageConfig kind;
    public final Boolean enabled;
    public final Boolean flagged;
    public final Integer count;
    public final Float ratio;
    public final SourceRef source;

    /**
     * The builder fields are read under different names and cast, and a value of the wrong type
     * throws ClassCastException here.
     */
    public MetricsConfig(MetricsConfigBuilder builder) {
        this.kind = (PageConfig) builder.behavior;
        this.enabled = (Boolean) builder.context;
        this.flagged = (Boolean) builder.llOutageCount;
        this.count = (Integer) builder.tvFootPrintCount;
        this.ratio = (Float) builder.llFootPrintLocationType;
        this.source = (SourceRef) builder.tvLocationType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MetricsConfig)) {
            return false;
        }
        MetricsConfig other = (MetricsConfig) obj;
        // Objects.equals treats two null fields as equal, so two configs that leave the same
        // settings unset still compare equal.
        return Objects.equals(this.kind, other.kind) && Objects.equals(this.enabled, other.enabled) && Objects.equals(this.flagged, other.flagged) && Objects.equals(this.count, other.count) && Objects.equals(this.ratio, other.ratio) && Objects.equals(this.source, other.source);
    }

    @Override
    public final int hashCode() {
        // Hashes the same six fields that equals compares, which keeps the two methods consistent.
        return Arrays.hashCode(new Object[]{this.kind, this.enabled, this.flagged, this.count, this.ratio, this.source});
    }
}
