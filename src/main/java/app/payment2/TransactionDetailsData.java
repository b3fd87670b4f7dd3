package app.payment2;

/**
 * One wallet transaction of the TransactionDetails list, as filled in by TransactionHistory.Parser.
 * description and signedAmount are display texts derived from transactionType and
 * transactionAmount.
 */
public final class TransactionDetailsData {
    /**
     * Every field starts as an empty string rather than null.
     */
    public String transactionType = "";
    public String transactionAmount = "";
    public String transactionDate = "";
    public String currentBalance = "";
    public String description = "";
    public String signedAmount = "";
    public String invoiceNo = "";
}
