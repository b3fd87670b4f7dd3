package app.booking3;

import ct.Function1;
import dt.Lambda;
import r4.Intrinsics;
import uh.ChargerConnector;

/**
 * Secondary sort key: connector status, breaking ties among items of the same connector type.
 */
final class ConnectorStatusSelector extends Lambda
        implements Function1 {

    public static final ConnectorStatusSelector INSTANCE = new ConnectorStatusSelector();

    ConnectorStatusSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ChargerConnector it = (ChargerConnector) obj;
        Intrinsics.checkNotNullParameter(
            it,
            "it"
        );
        return it.getConnectorStatus();
    }

}
