/*
 * One-argument sort-key lambda that maps a TariffItem to true when it is not selected. Because
 * false orders before true, selected tariffs sort first.
 */
package app.dispatch;

import app.welteren.TariffItem;

public final class NotSelectedTariffFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NotSelectedTariffFilter INSTANCE = new NotSelectedTariffFilter();

    public NotSelectedTariffFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        TariffItem tariffItem = (TariffItem) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tariffItem, "it");
        return tariffItem.isSelected() ^ true;
    }
}
