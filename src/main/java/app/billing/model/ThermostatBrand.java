/*
 * Describes a thermostat brand by name, model and image URL. The constructor also sets all three
 * icon fields to fixed drawables, so every instance carries the same icons.
 */
package app.billing.model;

import com.pelnelio.tatapower.R;

public final class ThermostatBrand {
    public String name;
    public String model;
    public String imageUrl;
    public int ecobeeIcon;
    public int googleNestIcon;
    public int honeywellIcon;

    public ThermostatBrand(String name, String model, String imageUrl) {
        this.name = name;
        this.model = model;
        this.imageUrl = imageUrl;
        ecobeeIcon = R.drawable.ecobee;
        googleNestIcon = R.drawable.google_nest;
        honeywellIcon = R.drawable.honeywell;
    }
}
