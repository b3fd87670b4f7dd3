package app.booking3;

import ct.Function1;
import dt.Lambda;
import r4.Intrinsics;
import uh.ChargerConnector;

/**
 * Sort key: connector type, used first in getFilteredConnectorItems so items group by type.
 */
final class ConnectorTypeSelector extends Lambda implements Function1 {

    public static final ConnectorTypeSelector INSTANCE = new ConnectorTypeSelector();

    ConnectorTypeSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ChargerConnector it = (ChargerConnector) obj;
        Intrinsics.checkNotNullParameter(
            it,
            "it"
        );
        return it.getConnectorType();
    }

}
