/*
 * Gson TypeToken subclass. Because it is a subclass, the type ArrayList<OutageData> stays
 * available at runtime, so fromJson builds a list of OutageData objects.
 */
package com.pelnelio.scm.mumbai.outage.view;

import com.google.gson.reflect.TypeToken;
import com.pelnelio.scm.module.outage.model.OutageData;

import java.util.ArrayList;

public final class MumbaiOutageDetailFragment$initArguments$$inlined$fromJson$1 extends TypeToken<ArrayList<OutageData>> {
}
