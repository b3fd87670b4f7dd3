/*
 * Parses a budget response into three parts: a list of budget usage rows, a list of color-code
 * labels and one monthly budget amount. Each missing array is treated as empty, so both lists are
 * always created. monthlyBudget stays null when there is no monthly entry.
 */
package app.billing4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MyBudgetResponse {
    @Nullable public ArrayList<BudgetUsage> budgetData;
    @Nullable public ArrayList<Label> colorCodes;
    @Nullable public AmountValue monthlyBudget;

    public static final Parser PARSER = new Parser();

    public static final class Parser {
        public Parser() { super(); }

        @NonNull public MyBudgetResponse parse(@NonNull JSONObject jSONObject) {
            MyBudgetResponse obj = new MyBudgetResponse();

            JSONArray bud = jSONObject.optJSONArray("_BillingGetMyBudgetBillData");
            if (bud == null) bud = new JSONArray();
            obj.budgetData = new ArrayList<BudgetUsage>(bud.length());
            int i = 0, j = bud.length();
            for (; i < j; ) {
                // A non-object entry comes back null from optJSONObject and becomes a default row,
                // so the list length always equals the array length.
                BudgetUsage x = Parser.this.parseBudget(bud.optJSONObject(i));
                obj.budgetData.add(x);
                i++;
            }

            JSONArray col = jSONObject.optJSONArray("_GetColorCode");
            if (col == null) col = new JSONArray();
            obj.colorCodes = new ArrayList<Label>(col.length());
            int k = 0, l = col.length();
            for (; k < l; ) {
                Label y = Parser.this.parseColor(col.optJSONObject(k));
                obj.colorCodes.add(y);
                k++;
            }

            JSONArray monArr = jSONObject.optJSONArray("_BillingGetMyBudgetBillMonthlybudgetData");
            if (monArr == null) monArr = new JSONArray();
            int m = 0, n = monArr.length();
            // Each entry overwrites the previous one, so with three monthly entries only the third
            // is kept.
            for (; m < n; ) {
                AmountValue z = Parser.this.parseMonthly(monArr.optJSONObject(m));
                obj.monthlyBudget = z;
                m++;
            }
            return obj;
        }

        @NonNull private BudgetUsage parseBudget(@Nullable JSONObject o) {
            JSONObject src = o != null ? o : new JSONObject();
            BudgetUsage b = new BudgetUsage();
            // optInt gives 0 and optDouble gives NaN for a missing or unparsable key; the results
            // are boxed, so these fields are never null here.
            b.modValue = src.optInt("MOD");
            b.yodValue = src.optInt("YOD");
            b.currentConsumed = src.optDouble("CurrentConsumed");
            b.monthlyBudget = src.optDouble("MonthlyBudget");
            b.zipConsumed = src.optDouble("ZipConsumed");
            return b;
        }

        @NonNull private Label parseColor(@Nullable JSONObject o) {
            JSONObject src = o != null ? o : new JSONObject();
            Label c = new Label();
            src.optInt("ConfigID");
            src.optString("ModuleName");
            src.optString("ConfigOption");
            // Only ConfigValue is kept; optString gives "" when it is missing.
            c.value = src.optString("ConfigValue");
            return c;
        }

        @NonNull private AmountValue parseMonthly(@Nullable JSONObject o) {
            JSONObject src = o != null ? o : new JSONObject();
            AmountValue out = new AmountValue();
            out.amount = src.optDouble("Monthlybudget");
            src.optBoolean("Notify");
            src.optString("NotifyText");
            return out;
        }
    }
}
