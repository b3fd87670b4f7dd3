/*
 * Gson TypeToken subclass capturing SessionInfoData as a runtime type for deserialization.
 */
package com.pelnelio.scm.galnotec.welteren.view.home_persona;

import com.google.gson.reflect.TypeToken;

import app.evse.SessionInfoData;

public final class WelteRenHomePersonaFragment$initArguments$optionItem$1 extends TypeToken<SessionInfoData> {}
