/*
 * Gson TypeToken subclass fixing SessionInfoData as its type argument, so Gson can read that type
 * at runtime.
 */
package com.pelnelio.scm.galnotec.bookslot.view;

import com.google.gson.reflect.TypeToken;

import app.evse.SessionInfoData;

public final class ConfirmBookingDetailsFragment$initArguments$optionItem$1 extends TypeToken<SessionInfoData> {
    public ConfirmBookingDetailsFragment$initArguments$optionItem$1() {
    }
}
