/*
 * Holds a titled group of charger connectors with a mutable hideShow flag. equals and hashCode
 * both use the flag, the title and the connector list, so equal instances hash alike, and toString
 * prints all three.
 */
package app.welteren;

import android.support.v4.media.StringBuilderFactory;

import uh.ChargerConnector;

import app.core.GeneralUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class WelteRenConnectorsData {
    public final String title;
    public final ArrayList<ChargerConnector> connectorDetails;
    /**
     * hideShow is the only mutable field, and it feeds equals and hashCode. An instance changed
     * while stored in a HashSet or used as a map key can no longer be found there.
     */
    public boolean hideShow;

    public WelteRenConnectorsData(boolean hideShow, String title, ArrayList<ChargerConnector> connectorDetails) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.hideShow = hideShow;
        this.title = title;
        this.connectorDetails = connectorDetails;
    }

    @Override
    public final int hashCode() {
        int flagHash = 1;
        boolean hidden = this.hideShow;
        if (!hidden) {
            // flagHash ends as 1 when hideShow is true and 0 when it is false.
            flagHash = hidden ? 1 : 0;
        }
        return this.connectorDetails.hashCode() + GeneralUtils.hashCombine(this.title, flagHash * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderFactory.create("WelteRenConnectorsData(hideShow=");
        builder.append(this.hideShow);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", connectorDetailsList=");
        return GeneralUtils.appendListAndChar(builder, this.connectorDetails, ')');
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once. Otherwise the checks run flag, then title, then
        // list, with the list compared by its own equals, so both element order and element
        // equality matter.
        if (this != other) {
            if (!(other instanceof WelteRenConnectorsData)) {
                return false;
            }
            WelteRenConnectorsData welteRenConnectorsData = (WelteRenConnectorsData) other;
            if (this.hideShow != welteRenConnectorsData.hideShow) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, welteRenConnectorsData.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.connectorDetails, welteRenConnectorsData.connectorDetails)) {
                return false;
            }
        }
        return true;
    }
}
