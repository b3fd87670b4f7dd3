package app.usage4;

import ct.l_2;

import dt.i_2;

import r4.d_2;

/**
 * Utility electric neighbour adapter, delegating to the shared neighbour comparison parse.
 */
public final class CompareUtilityElectricNeighbourParser extends i_2 implements l_2 {
  public CompareUtilityElectricNeighbourParser(Object receiver) {
    super(
        1, receiver, UsageDataProvider.class, "parseCompareNeighbourResponseData", "parseCompareNeighbourResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    String json = (String) p1;
    d_2.j(json, "p0");
    return UsageDataProvider.parseCompareNeighbourData((UsageDataProvider)this.receiver, json);
  }
}
