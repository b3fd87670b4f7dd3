package billing;

/**
 * The bill values of a GET_BILL_DATA response: the "Value" of rows 8 to 15 of its "Table1" array,
 * each "" when absent.
 */
public final class BillSummary {
    /**
     * Each field starts as "" so an absent row reads as empty text rather than null.
     */
    public String row8Value = "";
    public String row9Value = "";
    public String row10Value = "";
    public String row11Value = "";
    public String row12Value = "";
    public String row13Value = "";
    public String row14Value = "";
    public String row15Value = "";
}
