/*
 * Final class built from a start, an end and a fullDay flag; it keeps no fields.
 */
package app.proto;

public final class TimeWindow {
    public TimeWindow(long start, long end, boolean fullDay) {
    }
}
