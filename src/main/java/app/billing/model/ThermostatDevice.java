/*
 * Serializable thermostat record holding an id, name, location and brand id. The constructor does
 * not set brand, so it stays null until assigned.
 */
package app.billing.model;

import java.io.Serializable;

public final class ThermostatDevice implements Serializable {
    public ThermostatBrand brand;
    public int deviceID;
    public String name;
    public String location;
    public int brandId;

    public ThermostatDevice(int deviceID, String name, String location, int brandId) {
        this.deviceID = deviceID;
        this.name = name;
        this.location = location;
        this.brandId = brandId;
    }
}
