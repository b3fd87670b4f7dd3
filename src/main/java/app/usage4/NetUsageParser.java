package app.usage4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Function object for GET_NET_USAGE. Despite the separate class, it delegates to
 * parseGenerationGraphData, so net usage is read from the generationUsages array like generation
 * data.
 */
public final class NetUsageParser extends FunctionReference implements Function1 {
  public NetUsageParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseGenerationGraphData", "parseGenerationGraphData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    Intrinsics.checkNotNullParameter(json, "p0");

    return UsageDataProvider.parseGenerationGraphData((UsageDataProvider) this.receiver, json);
  }
}
