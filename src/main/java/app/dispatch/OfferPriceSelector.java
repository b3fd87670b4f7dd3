/*
 * Sort-key lambda that returns a TariffItem's price as a double, parsed with
 * AppUtils.parseDoubleOrZero. The fragment uses it as the second sort key, after selection.
 */
package app.dispatch;

import app.welteren.TariffItem;
import app.util2.AppUtils;

public final class OfferPriceSelector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final OfferPriceSelector INSTANCE = new OfferPriceSelector();

    public OfferPriceSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        TariffItem tariffItem = (TariffItem) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tariffItem, "it");
        return AppUtils.parseDoubleOrZero(tariffItem.getPrice());
    }
}
