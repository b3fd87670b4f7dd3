/*
 * Value holder pairing a title and a visibility flag with a list of EvseStation entries. Its
 * equality, hashing and text form all cover the three fields.
 */
package app.booking3;

import app.core.GeneralUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectorsAvailabilityData {
    public final ArrayList<EvseStation> connectorDetailsList;
    /**
     * The only mutable field; changing it after the object is placed in a hash-based collection
     * changes its hashCode.
     */
    public boolean hideShow;
    public final String title;

    public ConnectorsAvailabilityData(boolean hideShow, String title, ArrayList<EvseStation> connectorDetailsList) {
        this.hideShow = hideShow;
        this.title = title;
        this.connectorDetailsList = connectorDetailsList;
    }

    @Override
    public final int hashCode() {
        // The flag contributes 31 or 0, which is combined with the title and then added to the
        // list's hash.
        int hash = (this.hideShow ? 1 : 0) * 31;
        return this.connectorDetailsList.hashCode() + GeneralUtils.hashCombine(this.title, hash, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConnectorsAvailabilityData(hideShow=");
        sb.append(this.hideShow);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", connectorDetailsList=");
        return GeneralUtils.appendListAndChar(sb, this.connectorDetailsList, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectorsAvailabilityData)) {
            return false;
        }
        ConnectorsAvailabilityData other = (ConnectorsAvailabilityData) obj;
        // The station lists compare element by element, so equal flags, titles and stations in the
        // same order make two instances equal.
        return this.hideShow == other.hideShow && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.connectorDetailsList, other.connectorDetailsList);
    }
}
