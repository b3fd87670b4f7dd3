/*
 * Function object used for GET_COMPARE_UTILITY_WATER_NEIGHBOUR responses. It casts and null-checks
 * the body, then hands it to parseCompareNeighbourData along with the provider that was stored as
 * receiver.
 */
package app.usage4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.internal.Intrinsics;

public final class CompareUtilityWaterNeighbourParser extends FunctionReference implements Function1 {
  public CompareUtilityWaterNeighbourParser(Object receiver) {
    super(
        1, receiver, UsageDataProvider.class, "parseCompareNeighbourResponseData",
            "parseCompareNeighbourResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    // Water gets no parsing of its own; the result matches what the gas and electric neighbour
    // methods produce.
    return UsageDataProvider.parseCompareNeighbourData((UsageDataProvider)this.receiver, json);
  }
}
