/*
 * Function object for GET_DEMAND_WATER. It null-checks the body and delegates to
 * parseWaterGraphData, so it yields the same unsorted list of water readings that GET_WATER does.
 */
package app.usage4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.internal.Intrinsics;

public final class DemandWaterParser extends FunctionReference implements Function1 {
  public DemandWaterParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseWaterGraphData", "parseWaterGraphData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    return UsageDataProvider.parseWaterGraphData((UsageDataProvider) this.receiver, json);
  }
}
