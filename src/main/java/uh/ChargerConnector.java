package uh;

import android.os.Parcelable;

import app.booking3.EvseStation;

/**
 * A connector of a charging station as the lists, filters and booking screens show it; the
 * station's connector it stands for is getConnectorDetails (see app.evse.SessionInfoData).
 */
public abstract class ChargerConnector implements Parcelable {

    public abstract EvseStation getConnectorDetails();

    public abstract String getEvseCode();

    public abstract String getSlotId();

    public abstract String getStandard();

    public abstract String getStatus();

    public abstract String getSubtitle();

    public abstract String getTitle();

    public abstract String getEvseName();

    /** The connector's type (its standard), the first sort key of the connector lists. */
    public String getConnectorType() {
        return getStandard();
    }

    /** The connector's status, the second sort key of the connector lists. */
    public String getConnectorStatus() {
        return getStatus();
    }

    /** The station's connector, under the names other screens call it. */
    public EvseStation getEvseStation() {
        return getConnectorDetails();
    }

    public EvseStation toEvseStation() {
        return getConnectorDetails();
    }
}
