/*
 * Gson TypeToken subclass capturing SessionInfoData as a runtime type for deserialization.
 */
package com.pelnelio.scm.galnotec.connector_selection.view;

import com.google.gson.reflect.TypeToken;

import app.evse.SessionInfoData;

public final class TariffSelectionFragment$initArguments$optionItemCharger$1 extends TypeToken<SessionInfoData> {}
