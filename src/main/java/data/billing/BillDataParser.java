/*
 * A function reference bound to a BillDataService that turns a bill-data response into a
 * BillSummary. It reads the "Table1" array from the JSON object and copies the "Value" string of
 * rows 8 to 15 into the matching summary fields, wrapping the summary in a success result. Any
 * exception, from malformed JSON or missing rows, becomes an error result with a fixed message.
 */
package data.billing;

import billing.BillSummary;

import app.profile.ProfileUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONArray;
import org.json.JSONObject;

import result.ApiResult;

public final class BillDataParser extends FunctionReference implements Function1 {

	public BillDataParser(Object obj) {
		// Arity 1 with obj as the bound receiver; the owner class, name and signature only
		// describe the reference.
		super(1, obj, BillDataService.class, "parseBillData",
				"parseBillData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
	}

	@Override // functions.Function1
	public final Object invoke(Object p0) {
		String response = (String) p0;
		ApiResult result;
		try {
			JSONArray array = new JSONObject(response).optJSONArray("Table1");
			if (array == null) {
				// With "Table1" missing or holding fewer than 16 rows, optJSONObject returns null
				// for a missing index and the chained optString throws NullPointerException, which
				// the catch turns into the error result.
				array = new JSONArray();
			}
			BillSummary summary = new BillSummary();
			// Rows 8 to 15 of "Table1" carry the values.
			String row8 = array.optJSONObject(8).optString("Value");
			String empty = "";
			String row8Value = row8 == null ? "" : row8;
			String row9 = array.optJSONObject(9).optString("Value");
			String row9Value = row9 == null ? "" : row9;
			String row10 = array.optJSONObject(10).optString("Value");
			String row10Value = row10 == null ? "" : row10;
			String row11 = array.optJSONObject(11).optString("Value");
			String row11Value = row11 == null ? "" : row11;
			String row12 = array.optJSONObject(12).optString("Value");
			String row12Value = row12 == null ? "" : row12;
			String row13 = array.optJSONObject(13).optString("Value");
			String row13Value = row13 == null ? "" : row13;
			String row14 = array.optJSONObject(14).optString("Value");
			String row14Value = row14 == null ? "" : row14;
			String row15 = array.optJSONObject(15).optString("Value");
			String row15Value = row15 != null ? row15 : empty;
			summary.row8Value = row8Value;
			summary.row9Value = row9Value;
			summary.row10Value = row10Value;
			summary.row11Value = row11Value;
			summary.row12Value = row12Value;
			summary.row13Value = row13Value;
			summary.row14Value = row14Value;
			summary.row15Value = row15Value;
			result = new ApiResult.Success<>(summary);
		} catch (Exception e) {
			result = ProfileUtils.errorResult(e, "Some Error Occurred");
		}
		return result;
	}
}
