package app.currency;

import java.util.Currency;
import java.util.Locale;

/**
 * The symbol of the app's currency, the Indian rupee, as the device's locale writes it (callers
 * fall back to "₹" when it is written otherwise).
 */
public final class CurrencySymbols {

    private CurrencySymbols() {
    }

    public static String getSymbol() {
        return Currency.getInstance("INR").getSymbol(Locale.getDefault());
    }

    public static String getCurrencySymbol() {
        return getSymbol();
    }

    public static String currentSymbol() {
        return getSymbol();
    }
}
