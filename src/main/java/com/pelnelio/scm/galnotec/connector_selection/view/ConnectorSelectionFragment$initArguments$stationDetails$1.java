/*
 * Gson TypeToken subclass that captures ChargingStation as a runtime type for deserialization.
 */
package com.pelnelio.scm.galnotec.connector_selection.view;

import com.google.gson.reflect.TypeToken;

import app.booking3.ChargingStation;

public final class ConnectorSelectionFragment$initArguments$stationDetails$1 extends TypeToken<ChargingStation> {}
