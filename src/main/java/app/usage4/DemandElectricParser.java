/*
 * Function object for GET_DEMAND_ELECTRIC. It null-checks the body and delegates to
 * parseELectricGraphData, the same parser GET_ELECTRIC uses, so both yield a date-sorted list of
 * meter readings.
 */
package app.usage4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.internal.Intrinsics;

public final class DemandElectricParser extends FunctionReference implements Function1 {
  public DemandElectricParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseELectricGraphData", "parseELectricGraphData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    return UsageDataProvider.parseELectricGraphData((UsageDataProvider) this.receiver, json);
  }
}
