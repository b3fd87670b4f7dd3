/*
 * Parses the energy-efficiency report response, as a function reference bound to a
 * BillDataService. A missing "Efficiency" array, first entry or inner array each falls back to
 * empty JSON, so an absent section gives an empty list, not a failure. Each "EfficiencyData" item
 * goes through Promotion.parser and each "Quarterly" item through BillingQuarter.CREATOR, in array
 * order, and both lists are set on a FormSections in a success result. For example, one entry with
 * two EfficiencyData objects and no "Quarterly" gives two records and no quarters. Any exception
 * becomes the error result with a fixed message.
 */
package data.billing;

import app.model5.FormSections;
import app.model5.BillingQuarter;

import app.profile.ProfileUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import result.ApiResult;

import app.billing.model.Promotion;

/**
 * Builds the report (FormSections) from the first "Efficiency" entry's "EfficiencyData" and "Quarterly"
 * arrays.
 */
public final class EfficiencyDataParser extends FunctionReference implements Function1 {

	public EfficiencyDataParser(Object obj) {
		super(1, obj, BillDataService.class, "parseEfficiencyData",
				"parseEfficiencyData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
	}

	@Override // functions.Function1
	public final Object invoke(Object p0) {
		String response = (String) p0;
		ApiResult result;
		try {
			JSONArray efficiencyArray = new JSONObject(response).optJSONArray("Efficiency");
			JSONArray efficiencyJsonArray = efficiencyArray == null ? new JSONArray() : efficiencyArray;
			// index also serves as the counter of the quarterly loop below, starting at 0.
			int index = 0;
			// Only the first "Efficiency" entry is read; any further entries are ignored.
			JSONObject efficiencyObject = efficiencyJsonArray.optJSONObject(0);
			if (efficiencyObject == null) {
				efficiencyObject = new JSONObject();
			}
			JSONArray efficiencyForPercentageJsonArray = efficiencyObject.optJSONArray("EfficiencyData");
			if (efficiencyForPercentageJsonArray == null) {
				efficiencyForPercentageJsonArray = new JSONArray();
			}
			ArrayList<Promotion> efficiencyList = new ArrayList<>();
			int length = efficiencyForPercentageJsonArray.length();
			for (int i = 0; i < length; i++) {
				Promotion.PromotionParser companion = Promotion.parser;
				// Items that are not objects are passed on as null, which the parser does not accept:
				// the catch below then returns the error result.
				JSONObject item = efficiencyForPercentageJsonArray.optJSONObject(i);
				efficiencyList.add(companion.parse(item));
			}
			JSONArray quarterlyUsageJsonArray = efficiencyObject.optJSONArray("Quarterly");
			if (quarterlyUsageJsonArray == null) {
				quarterlyUsageJsonArray = new JSONArray();
			}
			// The list is sized up front to the number of quarterly items.
			ArrayList<BillingQuarter> quarterlyList = new ArrayList<>(quarterlyUsageJsonArray.length());
			int quarterlyLength = quarterlyUsageJsonArray.length();
			for (; index < quarterlyLength; index++) {
				BillingQuarter.BillingQuarterCreator creator = BillingQuarter.CREATOR;
				JSONObject item = quarterlyUsageJsonArray.optJSONObject(index);
				quarterlyList.add(creator.fromJson(item));
			}
			FormSections report = new FormSections();
			report.records = efficiencyList;
			report.quarters = quarterlyList;
			result = new ApiResult.Success<>(report);
		} catch (Exception e) {
			result = ProfileUtils.errorResult(e, "Some Error Occurred");
		}
		return result;
	}
}
