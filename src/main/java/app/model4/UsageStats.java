/*
 * Mutable usage and billing figures with a usage history array that starts empty. Charges count as
 * present when either usage or fixed charges exceed zero, and a bill only when its amount does.
 */
package app.model4;

import org.json.JSONArray;

public final class UsageStats {
  public double billAmount;

  public int billMonth;

  public int billYear;

  public double fixedCharges;

  public int lastYearMonth;

  public int lastYearYear;

  public double previousBillAmount;

  public int previousMonth;

  public int previousMonthYear;

  public JSONArray usageHistory = new JSONArray();

  public double usageCharges;

  public boolean hasUsageCharges() {
    return usageCharges > 0 || fixedCharges > 0;
  }

  public boolean hasBillAmount() {
    return billAmount > 0;
  }
}
