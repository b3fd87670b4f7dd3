/*
 * Function object for GET_COMPARE_ZIP_WATER_NEIGHBOUR responses. invoke casts its argument to a
 * String, rejects null and delegates to parseCompareNeighbourData.
 */
package app.usage4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.internal.Intrinsics;

public final class CompareZipWaterNeighbourParser extends FunctionReference
    implements Function1 {
  public CompareZipWaterNeighbourParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseCompareNeighbourResponseData",
        "parseCompareNeighbourResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;",
        0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    // The receiver cast assumes the object was built with a UsageDataProvider, as parseResponse
    // does.
    return UsageDataProvider.parseCompareNeighbourData(
        (UsageDataProvider) this.receiver,
        json);
  }
}
