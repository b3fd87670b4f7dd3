/*
 * Formats chart labels for the budget screen: left-axis values become whole-number amounts with a
 * currency symbol, and x-axis indices become a two-part label built from the fragment's table
 * rows.
 */
package app.billing5;

import app.charts.scm.ScmValueFormatter;
import app.currency.CurrencySymbols;
import com.github.mikephil.charting.components.AxisBase;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChartValueFormatter extends ScmValueFormatter {
    public final BudgetMyBillFragment fragment;

    public ChartValueFormatter(BudgetMyBillFragment budgetMyBillFragment) {
        this.fragment = budgetMyBillFragment;
    }

    @Override
    public String formatLeftAxisValue(float value, AxisBase axis) {
        String symbol;
        String str = "₹";
        String currencySymbol = CurrencySymbols.getCurrencySymbol();
        // The looked-up symbol is kept only when it is exactly ₹ (case-sensitive); any other
        // symbol, or null, falls back to the ₹ literal.
        if (StringsKt.equals(currencySymbol, "₹", false)) {
            symbol = CurrencySymbols.getCurrencySymbol();
            Intrinsics.checkNotNull(symbol);
        } else {
            symbol = str;
        }
        // Values are truncated to int, not rounded: 12.9 shows as "12 ₹" (or "$12" when the symbol
        // is "$").
        return Intrinsics.areEqual("$", symbol) ? "$" + ((int) value) : ((int) value) + " " + symbol;
    }

    @Override
    public String formatIndex(int index) {
        // Indices outside tableRows give an empty label rather than throwing; e.g. a row with left
        // "A" and right "B" is labelled "A B".
        return (index < 0 || index >= this.fragment.tableRows.size()) ? "" : this.fragment.tableRows.get(index).left + " " + this.fragment.tableRows.get(index).right;
    }
}
