/*
 * Gson TypeToken subclass that captures ChargingStation as a runtime type for deserialization.
 */
package com.pelnelio.scm.galnotec.welteren.view.home_persona;

import com.google.gson.reflect.TypeToken;

import app.booking3.ChargingStation;

public final class WelteRenHomePersonaFragment$initArguments$stationDetails$1 extends TypeToken<ChargingStation> {}
