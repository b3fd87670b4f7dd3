package app.billing4;

/**
 * Each budget-usage entry (MOD, YOD, CurrentConsumed, MonthlyBudget, ZipConsumed)
 */
public final class BudgetUsage {
    /**
     * Boxed so a missing value can be null; the parser here always fills them, with 0 or NaN for
     * absent keys.
     */
    public Integer modValue;
    public Integer yodValue;
    public Double currentConsumed;
    public Double monthlyBudget;
    public Double zipConsumed;
}
