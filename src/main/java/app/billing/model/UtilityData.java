/*
 * Parses lookup lists for a utility form from the first object of the "Data" array. These are
 * utility providers, household sizes, occupancy types, typical monthly energy bills and income
 * ranges, each appended in array order to its own list. The shared Companion's parse returns empty
 * lists when "Data" is missing. Otherwise it expects all five arrays to be present in that first
 * object.
 */
package app.billing.model;

import app.metrics.codec.DetectionModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lookup lists parsed from the first entry of the "Data" array.
 */
public final class UtilityData {

    public static final Companion Companion = new Companion();
    /**
     * Gets one DetectionModel per provider entry, built empty, so only the number of providers
     * carries over.
     */
    public ArrayList<DetectionModel> providers = new ArrayList<>();
    public ArrayList<HouseholdSize> householdSizes = new ArrayList<>();
    /**
     * Holds only the "OccupancyType" text of each entry; the entry's "ID" is not stored.
     */
    public ArrayList<TextEntry> occupancies = new ArrayList<>();
    /**
     * first holds the "IncomeRange" text and second holds the entry's "ID"; the range bounds and
     * the other flags are not kept.
     */
    public ArrayList<StringPair> incomeRanges = new ArrayList<>();
    public ArrayList<EnergyBill> energyBills = new ArrayList<>();

    public static final class Companion {
        /**
         * getJSONObject throws JSONException when an element of one of the lists is not an object,
         * and parse lets it propagate.
         */
        public final UtilityData parse(JSONObject json) throws JSONException {
            JSONObject j;
            UtilityData data = new UtilityData();
            JSONArray dataArray = json.optJSONArray("Data");
            if (dataArray != null) {
                // Only the first element of "Data" is read; later elements are ignored.
                JSONObject item = dataArray.optJSONObject(0);
                int size = item.optJSONArray("oUtilityProviders").length();
                for (int i = 0; i < size; i++) {
                    j = item.optJSONArray("oUtilityProviders").getJSONObject(i);
                    DetectionModel detection = new DetectionModel();
                    // the provider's name and ID are read but not kept
                    j.optString("UtilityProviderName");
                    j.optString("ID");
                    ArrayList<DetectionModel> providers = data.providers;
                    // data was built at the top of parse with non-null lists, so every entry is
                    // appended.
                    if (providers != null) {
                        providers.add(detection);
                    }
                }
                size = item.optJSONArray("oHouseHoldSizeList").length();
                for (int i = 0; i < size; i++) {
                    j = item.optJSONArray("oHouseHoldSizeList").getJSONObject(i);
                    HouseholdSize entry = new HouseholdSize();
                    // optString gives "" for a missing key, so an entry is added even when its
                    // fields are absent.
                    entry.size = j.optString("HouseholdSize");
                    entry.identifier = j.optString("ID");
                    ArrayList<HouseholdSize> sizes = data.householdSizes;
                    if (sizes != null) {
                        sizes.add(entry);
                    }
                }
                size = item.optJSONArray("oOccupancyList").length();
                for (int i = 0; i < size; i++) {
                    j = item.optJSONArray("oOccupancyList").getJSONObject(i);
                    TextEntry occ = new TextEntry();
                    occ.text = j.optString("OccupancyType");
                    j.optString("ID");
                    ArrayList<TextEntry> occ2 = data.occupancies;
                    if (occ2 != null) {
                        occ2.add(occ);
                    }
                }
                size = item.optJSONArray("oMonthlyEnergyBills").length();
                for (int i = 0; i < size; i++) {
                    j = item.optJSONArray("oMonthlyEnergyBills").getJSONObject(i);
                    EnergyBill bill = new EnergyBill();
                    bill.typicalMonthlyBill = j.optString("TypicalMonthlyEnergyBills");
                    bill.identifier = j.optString("ID");
                    ArrayList<EnergyBill> energyBills1 = data.energyBills;
                    if (energyBills1 != null) {
                        energyBills1.add(bill);
                    }
                }
                size = item.optJSONArray("oIncomeRangeList").length();
                for (int i = 0; i < size; i++) {
                    j = item.optJSONArray("oIncomeRangeList").getJSONObject(i);
                    StringPair pair = new StringPair();
                    pair.first = j.optString("IncomeRange");
                    j.optString("RangeFromValue");
                    j.optString("RangeToValue");
                    j.optString("LIHEAP");
                    j.optString("CARE");
                    pair.second = j.optString("ID");
                    ArrayList<StringPair> incomeRanges1 = data.incomeRanges;
                    if (incomeRanges1 != null) {
                        incomeRanges1.add(pair);
                    }
                }
            }

            return data;
        }
    }
}
