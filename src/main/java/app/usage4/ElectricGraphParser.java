package app.usage4;

import ct.l_2;

import dt.i_2;

import r4.d_2;

/**
 * Adapter that routes electric graph responses to the shared provider parse, which sorts readings
 * by date.
 */
public final class ElectricGraphParser extends i_2 implements l_2 {
  public ElectricGraphParser(Object receiver) {
    super(1, receiver, UsageDataProvider.class, "parseELectricGraphData", "parseELectricGraphData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    d_2.j(json, "p0");

    return UsageDataProvider.parseELectricGraphData((UsageDataProvider) this.receiver, json);
  }
}
