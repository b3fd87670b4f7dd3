/*
 * Lists the polygon layers, each with a legend drawable id and a label set by the constructor.
 * Each constant also has four PathOperatorList slots, which start out null.
 */
package com.lannebex.aeris.tiles;

import com.pelnelio.tatapower.R;

import app.booking2.PathOperatorList;

public enum AerisPolygonData {
    /**
     * As in the point-layer enum, a legend id of 0 here and for the error cones means there is no
     * legend drawable.
     */
    NONE(0,         "None"),
    WARNINGS(R.drawable.legend_warnings,      "Warnings"),
    CONVECTIVE_OUTLOOK(R.drawable.legend_convective,  "Convective Outlook"),
    DROUGHT_MONITOR(R.drawable.legend_drought_monitor,"Drought Monitor"),
    FIRE_OUTLOOK(R.drawable.legend_fire_outlook,"Fire Outlook"),
    TROPICAL_CYCLONE_ERROR_CONES(0,    "Tropical Cyclone Error Cones");

    /**
     * These fields are not final, so reassigning one changes it for every user of the constant.
     */
    public int legendIcon;
    public String label;

    AerisPolygonData(int legendIcon, String label){
        this.legendIcon = legendIcon;
        this.label = label;
    }

    /**
     * Each constant starts with these unset.
     */
    public PathOperatorList s = null;
    public PathOperatorList t = null;
    public PathOperatorList u = null;
    public PathOperatorList v = null;
}
