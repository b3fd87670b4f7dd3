package app.usage4;

import ct.l_2;

import dt.i_2;

import r4.d_2;

/**
 * Adapter for generation graph responses. Solar demand and KPIs use this same class.
 */
public final class GenerationGraphParser extends i_2 implements l_2 {
  public GenerationGraphParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseGenerationGraphData", "parseGenerationGraphData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    d_2.j(json, "p0");

    return UsageDataProvider.parseGenerationGraphData((UsageDataProvider) this.receiver, json);
  }
}
