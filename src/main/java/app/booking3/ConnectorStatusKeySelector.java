/*
 * Shared one-argument key function that returns a ChargerConnector's status; toConnectorItems
 * sorts by it after connector type.
 */
package app.booking3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import uh.ChargerConnector;

final class ConnectorStatusKeySelector extends Lambda implements Function1 {
    public static final ConnectorStatusKeySelector INSTANCE = new ConnectorStatusKeySelector();

    ConnectorStatusKeySelector() {
        super(1);
    }

    public final Object invoke(Object obj) {
        ChargerConnector it = (ChargerConnector) obj;
        // Throws on a null argument, and the cast above throws on any other type.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getConnectorStatus();
    }
}
