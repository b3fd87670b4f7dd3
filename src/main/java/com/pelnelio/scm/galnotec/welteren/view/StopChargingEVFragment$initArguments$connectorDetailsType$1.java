/*
 * Gson TypeToken subclass capturing EvseStation as a runtime type for deserialization.
 */
package com.pelnelio.scm.galnotec.welteren.view;

import com.google.gson.reflect.TypeToken;

import app.booking3.EvseStation;

public final class StopChargingEVFragment$initArguments$connectorDetailsType$1 extends TypeToken<EvseStation> {}
