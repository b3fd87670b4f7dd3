package app.usage4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Function object for GET_WATER. It casts and null-checks the body, then delegates to
 * parseWaterGraphData, which returns water readings in the server's array order.
 */
public final class WaterGraphParser extends FunctionReference implements Function1 {
  public WaterGraphParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseWaterGraphData", "parseWaterGraphData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    return UsageDataProvider.parseWaterGraphData((UsageDataProvider) this.receiver, json);
  }
}
