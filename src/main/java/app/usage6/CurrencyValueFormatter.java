/*
 * Formats left-axis values on the comparison chart as whole numbers with the fragment's current
 * unit label, putting the label before or after the number.
 */
package app.usage6;

import app.charts.scm.ScmValueFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class CurrencyValueFormatter extends ScmValueFormatter {
    public final CompareUsageFragment owner;

    public CurrencyValueFormatter(CompareUsageFragment compareUsageFragment) {
        this.owner = compareUsageFragment;
    }

    @Override
    public final String formatLeftAxisValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
        // The (int) casts below truncate toward zero: with label L, 1500.9 gives L1500 when L
        // equals the symbol and 1500 L otherwise.
        String unitLabel = this.owner.getUnitLabel();
        String currencySymbol = app.currency.CurrencySymbols.getSymbol();
        String rupeeSymbol = "\u20b9";
        // The match is case-sensitive because ignoreCase is false; when the configured symbol
        // equals the literal, it is read again and null-checked before use.
        if (kotlin.text.StringsKt.equals(currencySymbol, "\u20b9", false)) {
            rupeeSymbol = app.currency.CurrencySymbols.getSymbol();
            Intrinsics.checkNotNull(rupeeSymbol);
        }
        // Currency units are written before the value, other units after it
        return Intrinsics.areEqual(unitLabel, rupeeSymbol)
                ? android.support.v4.media.SharedHelpers.builderOf(unitLabel).append((int) value).toString()
                : (int) value + " " + unitLabel;
    }
}
