/*
 * Shared key function returning a ChargerConnector's connector type. toConnectorItems sorts by it
 * first, so type decides order before status.
 */
package app.booking3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import uh.ChargerConnector;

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
