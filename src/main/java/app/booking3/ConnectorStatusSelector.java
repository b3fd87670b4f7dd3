/*
 * Shared key function returning a ChargerConnector's status; getFilteredConnectorItems sorts by it
 * after connector type. A null or non-ChargerConnector argument throws.
 */
package app.booking3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import uh.ChargerConnector;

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
