package app.booking3;

import ct.Function1;
import dt.Lambda;
import r4.Intrinsics;
import uh.ChargerConnector;

/**
 * Primary sort key for toConnectorItems: the connector type of each item.
 */
final class ConnectorTypeKeySelector extends Lambda implements Function1 {
    public static final ConnectorTypeKeySelector INSTANCE = new ConnectorTypeKeySelector();

    ConnectorTypeKeySelector() {
        super(1);
    }

    public final Object invoke(Object obj) {
        ChargerConnector it = (ChargerConnector) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getConnectorType();
    }
}
