/*
 * Shared key function returning a ChargerConnector's connector type, the primary sort key in
 * getFilteredConnectorItems ahead of ConnectorStatusSelector.
 */
package app.booking3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import uh.ChargerConnector;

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
