/*
 * Gson TypeToken subclass fixing ChargingStation as its type argument, so Gson can read that type
 * at runtime.
 */
package com.pelnelio.scm.galnotec.bookslot.view;

import com.google.gson.reflect.TypeToken;

import app.booking3.ChargingStation;

public final class BookingDetailsFragment$initArguments$stationDetails$1 extends TypeToken<ChargingStation> {
    public BookingDetailsFragment$initArguments$stationDetails$1() {
    }
}
