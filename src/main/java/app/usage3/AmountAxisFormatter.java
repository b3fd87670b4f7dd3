/*
 * Formats usage chart axis labels with the fragment's current unit label. On the left axis the
 * unit is a prefix when it is the rupee sign and a suffix otherwise, with two decimals or a
 * truncated integer depending on how crowded the axis is. Right-axis values are always a dollar
 * sign plus a two-decimal number.
 */
package app.usage3;

import app.charts.scm.ScmValueFormatter;
import app.util2.AppUtils;
import app.util2.NumberFormatUtil;
import com.github.mikephil.charting.components.AxisBase;
import app.currency.CurrencySymbols;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AmountAxisFormatter extends ScmValueFormatter {

    public final EvUsageOverviewFragment fragment;

    public AmountAxisFormatter(EvUsageOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final String formatLeftAxisValue(float value, AxisBase axis) {
        String unit = fragment.getUnitLabel();
        float max = axis != null ? axis.mAxisMaximum : 0.0f;
        int entries = axis != null ? axis.getLabelCount() : 0;
        // An axis is tight when its maximum is below its label count, so steps fall between whole
        // numbers and need decimals. For example, maximum 3 with 5 labels shows 0.75 steps. A null
        // axis gives 0 < 0, so it is not tight.
        boolean tight = max < entries;
        String currencySymbol = CurrencySymbols.getSymbol();
        String rupee = "\u20b9";
        // The match is exact and case-sensitive. When it holds, the comparison string is re-read
        // from CurrencySymbols, which returns the same value.
        boolean usesRupee = StringsKt.equals(currencySymbol, rupee, false);
        if (usesRupee) {
            rupee = CurrencySymbols.getSymbol();
            Intrinsics.checkNotNull(rupee);
        }
        boolean showingRupee = Intrinsics.areEqual(unit, rupee);

        if (showingRupee) {
            return new StringBuilder()
                    .append(unit)
                    .append(AppUtils.formatFloat(value, 2))
                    .toString();
        }
        boolean showingThousands = Intrinsics.areEqual(unit, "K");
        if (showingThousands && tight) {
            return AppUtils.formatFloat(value, 2) + " " + unit;
        }
        if (showingThousands) {
            // The int cast truncates toward zero, so 12.7 with unit K prints as "12 K".
            return ((int) value) + " " + unit;
        }
        String numeric;
        if (tight) {
            numeric = AppUtils.formatFloat(value, 2);
        } else {
            numeric = String.valueOf((int) value);
        }
        return new StringBuilder().append(numeric).append(' ').append(unit).toString();
    }

    @Override
    public final String formatRightAxisValue(float value) {
        return new StringBuilder()
                .append('$')
                .append(NumberFormatUtil.Formatter.format(value, 2))
                .toString();
    }
}
