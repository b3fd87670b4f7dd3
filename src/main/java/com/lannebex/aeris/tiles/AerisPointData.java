/*
 * Lists the point layers a map can offer, each pairing a legend drawable id with a display label.
 * Both fields are final, so each constant's values are set once in its constructor and never
 * change.
 */
package com.lannebex.aeris.tiles;

import com.pelnelio.tatapower.R;

public enum AerisPointData {
    NONE(0,      "None"),
    FIRE(0, "Wildfires"),
    STORM_CELLS(R.drawable.legend_stormcells, "Storm Cells"),
    STORM_REPORTS(R.drawable.legend_stormreports, "Storm Reports"),
    EARTHQUAKES(R.drawable.legend_earthquakes, "Earthquakes"),
    LIGHTNING_STRIKES(0, "Lightning Strikes"),
    RECORDS(R.drawable.legend_records, "Daily Records"),
    RIVERS(R.drawable.legend_rivers, "Rivers"),
    TROPICAL_CYCLONES(R.drawable.legend_tropical, "Tropical Cyclones"),
    /**
     * Shares the live-cyclone legend drawable.
     */
    TROPICAL_CYCLONES_ARCHIVE(R.drawable.legend_tropical, "Tropical Cyclones Archive"),
    AIR_QUALITY(R.drawable.legend_airquality, "Air Quality");

    /**
     * Drawable resource id for the legend; 0 means no legend image, as for NONE, FIRE and
     * LIGHTNING_STRIKES.
     */
    public final int legendIcon;
    /**
     * The display text for the layer. Constants keep their declaration order, with NONE first.
     */
    public final String label;

    AerisPointData(int legendIcon, String label) {
        this.legendIcon = legendIcon;
        this.label = label;
    }
}
