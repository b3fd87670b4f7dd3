package data.billing;

import billing.EfficiencyReport;
import billing.QuarterlyUsage;

import error.ErrorResults;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import result.ApiResult;

import usage.EfficiencyUsage;

/**
 * Builds an EfficiencyReport from the first "Efficiency" entry's "EfficiencyData" and "Quarterly"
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
			// Each missing level is replaced with an empty container, so a missing key yields
			// empty lists rather than an error.
			JSONArray efficiencyJsonArray = efficiencyArray == null ? new JSONArray() : efficiencyArray;
			int index = 0;
			// Only the first entry of "Efficiency" is read; any others are ignored.
			JSONObject efficiencyObject = efficiencyJsonArray.optJSONObject(0);
			if (efficiencyObject == null) {
				efficiencyObject = new JSONObject();
			}
			JSONArray efficiencyForPercentageJsonArray = efficiencyObject.optJSONArray("EfficiencyData");
			if (efficiencyForPercentageJsonArray == null) {
				efficiencyForPercentageJsonArray = new JSONArray();
			}
			ArrayList<EfficiencyUsage> efficiencyList = new ArrayList<>();
			int length = efficiencyForPercentageJsonArray.length();
			for (int i = 0; i < length; i++) {
				EfficiencyUsage.Companion companion = EfficiencyUsage.Companion;
				// Items that are not objects are passed on as null; fromJson decides how to handle
				// them.
				JSONObject item = efficiencyForPercentageJsonArray.optJSONObject(i);
				efficiencyList.add(companion.fromJson(item));
			}
			JSONArray quarterlyUsageJsonArray = efficiencyObject.optJSONArray("Quarterly");
			if (quarterlyUsageJsonArray == null) {
				quarterlyUsageJsonArray = new JSONArray();
			}
			// Sized to the array length, e.g. 4 quarters means no regrowth.
			ArrayList<QuarterlyUsage> quarterlyList = new ArrayList<>(quarterlyUsageJsonArray.length());
			int quarterlyLength = quarterlyUsageJsonArray.length();
			// The index starts at 0, from its declaration above.
			for (; index < quarterlyLength; index++) {
				QuarterlyUsage.Creator creator = QuarterlyUsage.CREATOR;
				JSONObject item = quarterlyUsageJsonArray.optJSONObject(index);
				quarterlyList.add(creator.fromJson(item));
			}
			EfficiencyReport report = new EfficiencyReport();
			report.efficiencyData = efficiencyList;
			report.quarterlyUsage = quarterlyList;
			result = new ApiResult.Success<>(report);
		} catch (Exception e) {
			// Malformed JSON or a throwing fromJson ends as a generic error result.
			result = ErrorResults.fromException(e, "Some Error Occurred");
		}
		return result;
	}
}
