package app.usage4;

import ct.l_2;

import dt.i_2;

import r4.d_2;

/**
 * Net usage is read through the generation parse, so it expects a "generationUsages" array.
 */
public final class NetUsageParser extends i_2 implements l_2 {
  public NetUsageParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseGenerationGraphData", "parseGenerationGraphData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    d_2.j(json, "p0");

    return UsageDataProvider.parseGenerationGraphData((UsageDataProvider) this.receiver, json);
  }
}
