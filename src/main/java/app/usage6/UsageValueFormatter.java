/*
 * Axis formatter for a usage chart fragment that labels values according to the fragment's unit
 * label, chart type and filter unit. The left axis shows either a currency prefix or a trailing
 * unit. The right axis shows either a physical unit or a formatted currency amount. Both methods
 * work out the currency symbol the same way, from CurrencySymbols.getSymbol with ₹ as the
 * fallback.
 */
package app.usage6;

import kotlin.text.StringsKt;
import app.charts.scm.ScmValueFormatter;
import app.currency.CurrencySymbols;
import app.currency.CurrencyFormatter;
import app.util2.AppUtils;
import app.util2.NumberFormatUtil;
import kotlin.jvm.internal.Intrinsics;

public final class UsageValueFormatter extends ScmValueFormatter {
    public final UsageChartFragment2 fragment;

    public UsageValueFormatter(UsageChartFragment2 rv) {
        this.fragment = rv;
    }

    @Override
    public final String formatLeftAxisValue(float f2, com.github.mikephil.charting.components.AxisBase axisBase) {
        String str;
        String obj;
        String unitLabel = this.fragment.getUnitLabel();
        // The selected symbol is kept only if it contains ₹; any other symbol is replaced by ₹. A
        // unit label equal to some other currency symbol therefore takes the unit branches below.
        String selectedCurrencySymbol = CurrencySymbols.getSymbol();
        String currencySymbol = "₹";
        if (StringsKt.contains(selectedCurrencySymbol, "₹", false)) {
            currencySymbol = CurrencySymbols.getSymbol();
            Intrinsics.checkNotNull(currencySymbol);
        }
        if (Intrinsics.areEqual(unitLabel, currencySymbol)) {
            StringBuilder sb = new StringBuilder();
            sb.append(unitLabel);
            // Units MI, H and D keep decimals through AppUtils.formatFloat with 2. Any other unit
            // truncates toward zero, so 12.9 shows as the symbol followed by 12.
            if (Intrinsics.areEqual(this.fragment.getUsageFilterData().getFilterSelection().unit, "MI") | Intrinsics.areEqual(this.fragment.getUsageFilterData().getFilterSelection().unit, "H") | Intrinsics.areEqual(this.fragment.getUsageFilterData().getFilterSelection().unit, "D")) {
                obj = AppUtils.formatFloat(f2, 2);
            } else {
                obj = String.valueOf((int) f2);
            }
            sb.append(obj);
            str = sb.toString();
        } else if (this.fragment.chartType == 5) {
            str = NumberFormatUtil.Formatter.format(f2, 0) + " " + unitLabel;
        } else {
            StringBuilder sb2 = new StringBuilder();
            // This uses the same decimal rule as the currency case, but the value comes first and
            // the unit follows after a space. For example, 12.7 with unit label kWh and filter
            // unit M gives "12 kWh".
            sb2.append(Intrinsics.areEqual(this.fragment.getUsageFilterData().getFilterSelection().unit, "D") | Intrinsics.areEqual(this.fragment.getUsageFilterData().getFilterSelection().unit, "MI") | Intrinsics.areEqual(this.fragment.getUsageFilterData().getFilterSelection().unit, "H") ? AppUtils.formatFloat(f2, 2) : String.valueOf((int) f2));
            sb2.append(' ');
            sb2.append(unitLabel);
            str = sb2.toString();
        }
        return str;
    }

    @Override
    public final String formatRightAxisValue(float f2) {
        String currencyWithSymbol;
        String unitLabel = this.fragment.getUnitLabel();
        String selectedCurrencySymbol = CurrencySymbols.getSymbol();
        String currencySymbol = "₹";
        if (StringsKt.contains(selectedCurrencySymbol, "₹", false)) {
            currencySymbol = CurrencySymbols.getSymbol();
            Intrinsics.checkNotNull(currencySymbol);
        }
        // Physical units are used whenever the unit label is not the currency symbol, and also for
        // an inverter even when it is.
        if (!Intrinsics.areEqual(unitLabel, currencySymbol) || this.fragment.isInverter) {
            int i2 = this.fragment.chartType;
            // Chart type 1 is labelled kW, type 4 kWh and every other type HCF, each placed after
            // the value from AppUtils.formatFloat with 2.
            if (i2 == 1) {
                currencyWithSymbol = AppUtils.formatFloat(f2, 2) + " kW";
            } else if (i2 == 4) {
                currencyWithSymbol = AppUtils.formatFloat(f2, 2) + " kWh";
            } else {
                currencyWithSymbol = AppUtils.formatFloat(f2, 2) + " HCF";
            }
        } else {
            // Only a currency unit label on a non-inverter chart reaches the amount formatter.
            currencyWithSymbol = CurrencyFormatter.AmountFormatter.format(f2);
        }
        return currencyWithSymbol;
    }
}
