package app.booking3;

import ct.Function1;
import dt.Lambda;
import r4.Intrinsics;
import uh.ChargerConnector;

/**
 * Secondary sort key for toConnectorItems: connector status within each type.
 */
final class ConnectorStatusKeySelector extends Lambda implements Function1 {
    public static final ConnectorStatusKeySelector INSTANCE = new ConnectorStatusKeySelector();

    ConnectorStatusKeySelector() {
        super(1);
    }

    public final Object invoke(Object obj) {
        ChargerConnector it = (ChargerConnector) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getConnectorStatus();
    }
}
