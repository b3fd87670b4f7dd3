package app.brameza;

import com.pelnelio.scm.galnotec.ev.dialog_fragments.EmChargingStationFilterFragment;

import app.booking3.FilterConnector;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * This predicate keeps a connector only if its name is one of the keys of evConnectorsMap.
 */
public final class ConnectorKeyPredicate extends Lambda implements Function1 {
    public final EmChargingStationFilterFragment fragment;

    public ConnectorKeyPredicate(EmChargingStationFilterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    // True when the connector's name is one of the keys of the fragment's connector map
    @Override
    public final Object invoke(Object item) {
        FilterConnector filterConnector = (FilterConnector) item;
        // The map is read each time the predicate runs, so later changes to the map change the
        // result.
        return this.fragment.evConnectorsMap.keySet().contains(filterConnector.connectorName);
    }
}
