/*
 * Holds a KeyWrapper session, a ScreenInfo and a timestamp in final fields, each cast from a
 * lookup Builder.
 */
package app.core;

import lookup.Builder;

public final class LookupResult {
    public final KeyWrapper session;
    public final ScreenInfo screen;
    public final Long timestamp;

    public LookupResult(Builder localBuilder) {
        this.session = (KeyWrapper) localBuilder.session;
        this.screen = (ScreenInfo) localBuilder.screen;
        this.timestamp = (Long) localBuilder.timestamp;
    }
}
