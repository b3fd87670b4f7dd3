/*
 * Immutable holder of a ResultSource, an Integer count and ResultOptions, taken from a
 * ConnectorItemBinding's first three slots.
 */
package app.booking.ui;

import app.databinding.ConnectorItemBinding;

public final class ResultBundle {

    public final ResultSource source;
    public final Integer count;
    public final ResultOptions options;

    public ResultBundle(ConnectorItemBinding builder) {
        // A mismatched type in any slot throws ClassCastException.
        this.source = (ResultSource) builder.first;
        this.count = (Integer) builder.second;
        this.options = (ResultOptions) builder.third;
    }
}
