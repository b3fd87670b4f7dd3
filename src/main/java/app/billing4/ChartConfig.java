package app.billing4;

/**
 * Amounts are kept as strings and parsed as floats by ChartSlice.getValue, so both must stay
 * numeric.
 */
public final class ChartConfig {
    public String label = "";
    public String defaultAmount = "1328.60";
    public String activeColor = "";
    /**
     * Holds the amount used when a slice is selected; getValue parses it as a float.
     */
    public String activeAmount = defaultAmount;

    public ChartConfig() {
    }
}
