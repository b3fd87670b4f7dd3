/*
 * Copies five boxed option values from builder fields r to v; a null field stays null, and a
 * wrong-typed one throws ClassCastException.
 */
package app.collect2;

public final class ConfigValues {
    public final Long eventId;
    public final EventType eventType;
    public final Boolean enableFirelog;
    public final Boolean optionD;
    public final Boolean optionE;

    public ConfigValues(f3.a_2 builder) {
        this.eventId = (Long) builder.r;
        this.eventType = (EventType) builder.s;
        this.enableFirelog = (Boolean) builder.t;
        this.optionD = (Boolean) builder.u;
        this.optionE = (Boolean) builder.v;
    }
}
