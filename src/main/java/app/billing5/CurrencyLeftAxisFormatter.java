/*
 * Formats left-axis chart values as a currency symbol, a space and the whole-number part of the
 * value.
 */
package app.billing5;

import kotlin.text.StringsKt;
import com.github.mikephil.charting.components.AxisBase;
import app.charts.scm.ScmValueFormatter;
import app.currency.CurrencySymbols;

public final class CurrencyLeftAxisFormatter extends ScmValueFormatter {
    @Override
    public final String formatLeftAxisValue(float f10, AxisBase chartAxis) {
        StringBuilder sb2 = new StringBuilder();
        String a10 = CurrencySymbols.getSymbol();
        String symbol = "₹";
        if (StringsKt.equals(a10, "₹", false)) {
            symbol = CurrencySymbols.getSymbol();
        }
        sb2.append(symbol);
        sb2.append(' ');
        // The int cast truncates toward zero, so 1234.9 becomes "₹ 1234" and -3.7 becomes "₹ -3".
        sb2.append((int) f10);
        return sb2.toString();
    }
}
