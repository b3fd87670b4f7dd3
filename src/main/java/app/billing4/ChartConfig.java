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
     * Holds a color-like value, yet getValue parses it as a float when a slice is selected.
     */
    public String activeAmount = "#1982C5";

    public ChartConfig() {
    }
}
