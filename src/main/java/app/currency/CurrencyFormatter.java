package app.currency;

import com.pelnelio.scm.application.utils.SharedUser;

import java.text.NumberFormat;

/**
 * The app's amount formatter: the rupee symbol and two fraction digits with the default locale's
 * grouping, e.g. "\u20b91,234.50"; for utility type seven a space follows the symbol. Written once
 * from its callers (they reached it under the merged library holder app.metrics.codec); the
 * formatting is that holder's formatRupees.
 */
public final class CurrencyFormatter {
    public static final CurrencyFormatter THIRD_INSTANCE = new CurrencyFormatter();
    public static final CurrencyFormatter AmountFormatter = THIRD_INSTANCE;
    public static final CurrencyFormatter amountFormatter = THIRD_INSTANCE;
    public static final CurrencyFormatter instance = THIRD_INSTANCE;

    /**
     * Two fraction digits with NumberFormat's half-even rounding: 1234.5 gives "1,234.50" in an
     * English locale, 0.125 gives "0.12". The symbol is the rupee sign, or the stored
     * CurrencySymbols symbol when that equals it.
     */
    public String formatRupees(double amount) {
        NumberFormat currencyInstance = NumberFormat.getInstance();
        currencyInstance.setMaximumFractionDigits(2);
        currencyInstance.setMinimumFractionDigits(2);
        String symbol = "\u20b9";
        if ("\u20b9".equals(CurrencySymbols.getSymbol())) {
            symbol = CurrencySymbols.getSymbol();
        }
        StringBuilder builder = new StringBuilder();
        builder.append(symbol);
        if (SharedUser.isUtilityTypeSeven()) {
            builder.append(' ');
        }
        builder.append(currencyInstance.format(amount));
        return builder.toString();
    }

    public String formatRupees(float amount) {
        return formatRupees((double) amount);
    }

    public static CurrencyFormatter getInstance() {
        return THIRD_INSTANCE;
    }

    public static CurrencyFormatter getAmountFormatter() {
        return THIRD_INSTANCE;
    }

    public static String format(double amount) {
        return THIRD_INSTANCE.formatRupees(amount);
    }

    public static String format(float amount) {
        return THIRD_INSTANCE.formatRupees(amount);
    }

    public static String formatAmount(double amount) {
        return THIRD_INSTANCE.formatRupees(amount);
    }

    public static String formatAmount(float amount) {
        return THIRD_INSTANCE.formatRupees(amount);
    }

    public static String formatCurrency(double amount) {
        return THIRD_INSTANCE.formatRupees(amount);
    }

    public static String getAmountInUserCurrency(double amount) {
        return THIRD_INSTANCE.formatRupees(amount);
    }

    /** The same, for callers that reach it through an instance (AmountFormatter, getInstance()). */
    public String format(Number amount) {
        return formatRupees(amount.doubleValue());
    }

    public String formatAmount(Number amount) {
        return formatRupees(amount.doubleValue());
    }
}
