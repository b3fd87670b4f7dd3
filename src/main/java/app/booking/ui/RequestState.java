/*
 * Copies the second through fifth slots of a ValueBuilder into typed final fields when the object
 * is constructed.
 */
package app.booking.ui;

import app.builder.ValueBuilder;

/** Immutable holder for the values collected in a {@link ValueBuilder}. */
public final class RequestState {

    public final ModeSettings primary;
    public final RequestDetails secondary;
    public final Long deadlineMillis;
    public final AbstractImmutableList options;

    /**
     * A null slot stays null, while a slot holding another type throws ClassCastException here.
     */
    public RequestState(ValueBuilder builder) {
        primary = (ModeSettings) builder.second;
        secondary = (RequestDetails) builder.third;
        deadlineMillis = (Long) builder.fourth;
        options = (AbstractImmutableList) builder.fifth;
    }
}
