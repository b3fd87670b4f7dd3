/*
 * Function object for GET_GENERATION, GET_DEMAND_SOLAR and GET_KPIS. It null-checks the body and
 * delegates to parseGenerationGraphData, which reads the generationUsages array into meter
 * readings.
 */
package app.usage4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.internal.Intrinsics;

public final class GenerationGraphParser extends FunctionReference implements Function1 {
  public GenerationGraphParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseGenerationGraphData", "parseGenerationGraphData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    return UsageDataProvider.parseGenerationGraphData((UsageDataProvider) this.receiver, json);
  }
}
