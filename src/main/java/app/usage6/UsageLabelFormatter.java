/*
 * Chart formatter for a usage chart fragment. Left axis values become currency amounts, and index
 * labels come from the currentTime of the fragment's displayData entries.
 */
package app.usage6;

import kotlin.text.StringsKt;
import app.charts.scm.ScmValueFormatter;
import app.currency.CurrencySymbols;
import app.usage2.TariffInfo;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class UsageLabelFormatter extends ScmValueFormatter {
    public final UsageChartFragment2 fragment;

    public UsageLabelFormatter(UsageChartFragment2 rv) {
        this.fragment = rv;
    }

    @Override
    public final String formatLeftAxisValue(float f2, com.github.mikephil.charting.components.AxisBase axisBase) {
        StringBuilder sb = new StringBuilder();
        // The selected symbol is used only when it contains ₹; otherwise ₹ itself is used. Either
        // way the returned prefix contains ₹.
        String selectedCurrencySymbol = CurrencySymbols.getSymbol();
        String currencySymbol = "₹";
        if (StringsKt.contains(selectedCurrencySymbol, "₹", false)) {
            currencySymbol = CurrencySymbols.getSymbol();
            Intrinsics.checkNotNull(currencySymbol);
        }
        sb.append(currencySymbol);
        // The value is passed to AppUtils.formatFloat with 2 and appended directly after the
        // symbol, with no space.
        sb.append(AppUtils.formatFloat(f2, 2));
        return sb.toString();
    }

    @Override
    public final String formatIndex(int i2) {
        // An empty list returns an empty label, which also avoids the ArithmeticException that a
        // modulo by zero would throw below.
        if (this.fragment.displayData.isEmpty()) {
            return "";
        }
        ArrayList<TariffInfo> arrayList = this.fragment.displayData;
        // The index wraps around the list size: with 24 entries, index 25 gives entry 1. A
        // negative index leaves a negative remainder in Java, and get then throws
        // IndexOutOfBoundsException.
        return arrayList.get(i2 % arrayList.size()).currentTime;
    }
}
