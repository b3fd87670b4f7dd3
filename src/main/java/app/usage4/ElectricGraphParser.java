/*
 * Function object for GET_ELECTRIC. It casts and null-checks the body, then delegates to
 * parseELectricGraphData, which returns readings sorted ascending by DateComparators.
 */
package app.usage4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.internal.Intrinsics;

public final class ElectricGraphParser extends FunctionReference implements Function1 {
  public ElectricGraphParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseELectricGraphData", "parseELectricGraphData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    return UsageDataProvider.parseELectricGraphData((UsageDataProvider) this.receiver, json);
  }
}
