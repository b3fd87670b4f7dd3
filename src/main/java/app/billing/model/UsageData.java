/*
 * Holds one usage reading as text: MOD and YOD values, power and gas consumption, and a type. The
 * nested UsageParser copies each key from a JSON object into the public fields, and
 * ConsumptionValue later parses powerConsumed or gasConsumed as floats.
 */
package app.billing.model;

import java.io.Serializable;

import org.json.JSONObject;

public final class UsageData implements Serializable {
    /**
     * All fields start as "", so a field whose key is missing stays empty, and Float.parseFloat in
     * ConsumptionValue would reject it.
     */
    public String gasConsumed = "";
    public String modValue = "";
    public String powerConsumed = "";
    public String type = "";
    public String yodValue = "";

    public static final UsageParser parser = new UsageParser();

    public static final class UsageParser {
        /**
         * Every key is optional. optString turns a number such as 12.5 into "12.5" and leaves ""
         * when the key is absent, so one new UsageData is returned per call.
         */
        public final UsageData parse(JSONObject jsonObject) {
            UsageData usageData = new UsageData();
            String modValue = jsonObject.optString("MOD");
            usageData.modValue = modValue;
            String yodValue = jsonObject.optString("YOD");
            usageData.yodValue = yodValue;
            String powerConsumed = jsonObject.optString("PowerConsumed");
            usageData.powerConsumed = powerConsumed;
            String gasConsumed = jsonObject.optString("GasConsumed");
            usageData.gasConsumed = gasConsumed;
            String type = jsonObject.optString("Type");
            usageData.type = type;
            return usageData;
        }
    }
}
