/*
 * Groups a ChargingStationUpdated with three display strings for it. All four fields are mutable,
 * and the constructor accepts nulls without checking.
 */
package app.stations;

import com.pelnelio.scm.module.electric_vehicle.model.ChargingStationUpdated;

public final class StationUpdateHolder {

  public ChargingStationUpdated station;
  public String stationName;
  public String chargeTime;
  public String cost;

  public StationUpdateHolder(ChargingStationUpdated station, String stationName, String chargeTime, String cost) {
    this.station = station;
    this.stationName = stationName;
    this.chargeTime = chargeTime;
    this.cost = cost;
  }


}
