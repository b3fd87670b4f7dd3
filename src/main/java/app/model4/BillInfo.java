/*
 * Builds per-unit bill summaries from a JSON array and, for short lists, pads them so the result
 * holds an INR entry and a KWHorKVAH entry. parseList copies each element's fields, picks a label
 * by unit type, then runs the padding. The factory's create makes the padding entries with only
 * the type and label set.
 */
package app.model4;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BillInfo {

  public static final BillInfo.BillInfoFactory factory = new BillInfo.BillInfoFactory();

  public String lastBill = "";

  public int lastBillMonth;

  public int lastBillYear;

  public String lastPreviousMonthPerc = "";

  public String lastYearBill = "";

  public int lastYearBillMonth;

  public int lastYearBillYear;

  public String previousMonthBill = "";

  /**
   * Parsed entries keep this default of true; only entries from create set it false.
   */
  public boolean isPlaceholder = true;

  public int previousMonth;

  public int previousMonthYear;

  public String unitLabel = "";

  public String unitType = "";

  public static final class BillInfoFactory {

    public final BillInfo create(String unitType, String unitLabel) {
      BillInfo billInfo = new BillInfo();
      billInfo.unitType = unitType;
      billInfo.unitLabel = unitLabel;
      billInfo.isPlaceholder = false;

      return billInfo;
    }

    public final ArrayList<BillInfo> parseList(JSONArray outerJSONArray, String rupeeLabel, String unitLabel) {
      ArrayList<BillInfo> billInfoArrayList = new ArrayList<>(outerJSONArray.length());
      JSONObject innerJSONObject;

      for (int i = 0, n = outerJSONArray.length(); i < n; i++) {
        innerJSONObject = outerJSONArray.optJSONObject(i);

        BillInfo billInfo = new BillInfo();

        // A null or non-object element is parsed as an empty object, giving empty strings and zero
        // months and years.
        if (innerJSONObject == null)
          innerJSONObject = new JSONObject();

        billInfo.unitType = innerJSONObject.optString("UnitType");

        billInfo.lastBill = innerJSONObject.optString("LastBill");

        billInfo.lastBillMonth = innerJSONObject.optInt("LastBillMonth", 0);

        billInfo.lastBillYear = innerJSONObject.optInt("LastBillYear", 0);

        billInfo.previousMonthBill = innerJSONObject.optString("PreviousMonthBill");

        billInfo.previousMonth = innerJSONObject.optInt("PreviousMonth", 0);

        billInfo.previousMonthYear = innerJSONObject.optInt("PreviousMonthYear", 0);

        billInfo.lastPreviousMonthPerc = innerJSONObject.optString("LastPreviousMonthPerc");

        billInfo.lastYearBill = innerJSONObject.optString("LastYearBill");

        billInfo.lastYearBillMonth = innerJSONObject.optInt("LastYearBillMonth", 0);

        billInfo.lastYearBillYear = innerJSONObject.optInt("LastYearBillYear", 0);

        // Case-insensitive, so "inr" or "Inr" also gets rupeeLabel.
        billInfo.unitLabel = StringsKt.equals(billInfo.unitType, "INR", true) ? rupeeLabel : unitLabel;

        billInfoArrayList.add(billInfo);
      }

      // Padding applies only to zero or one parsed entries. An empty array yields INR then
      // KWHorKVAH, a lone KWHorKVAH gets INR inserted before it, and a lone other type ends up
      // between the two.
      if (billInfoArrayList.size() <= 1) {
        boolean found;

        boolean inrAdded = false;

        for (BillInfo billInfo : billInfoArrayList) {
          // This check is case-sensitive, so a lone "inr" entry still gets an INR entry put in
          // front of it.
          found = ("INR".equals(billInfo.unitType));
          if (inrAdded && found)
            break;
          else
            inrAdded = found;
        }

        if (!inrAdded)
          billInfoArrayList.add(0, BillInfo.factory.create("INR", rupeeLabel));

        boolean unitAdded = false;

        for (BillInfo billInfo : billInfoArrayList) {
          found = ("KWHorKVAH".equals(billInfo.unitType));
          if (unitAdded && found)
            break;
          else
            unitAdded = found;
        }

        if (!unitAdded)
          billInfoArrayList.add(BillInfo.factory.create("KWHorKVAH", unitLabel));
      }

      return billInfoArrayList;
    }
  }
}
