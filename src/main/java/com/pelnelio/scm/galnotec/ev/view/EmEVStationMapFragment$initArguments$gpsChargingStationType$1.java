/*
 * Gson TypeToken subclass that keeps the generic type ArrayList of EMChargingStationUpdated at
 * runtime, so Gson can read a JSON array of stations into it.
 */
package com.pelnelio.scm.galnotec.ev.view;

import com.google.gson.reflect.TypeToken;
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated;

import java.util.ArrayList;

public final class EmEVStationMapFragment$initArguments$gpsChargingStationType$1 extends TypeToken<ArrayList<EMChargingStationUpdated>> {
}
