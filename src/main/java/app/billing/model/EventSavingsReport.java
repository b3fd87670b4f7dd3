/*
 * Turns a savings response object into a report of demand-response events plus account-level
 * totals. The nested parser builds a fresh report and copies each element of the "r1" array into a
 * DrEvent. It then fills the opt-in counts and the yearly and monthly savings from top-level keys.
 * Keys that are absent leave the defaults declared on the fields, so parsed fields hold empty
 * values rather than null.
 */
package app.billing.model;

import app.common.TextTriple;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import savings.SavingDetails;

public final class EventSavingsReport {
    /**
     * Shared parser instance; parse keeps all its working state in locals, so one instance serves
     * every call.
     */
    public static final EventSavingsParser PARSER = new EventSavingsParser();
    public String currentYearPassed = "";
    public String totalOptIn = "";
    public String totalOptOut = "";
    /**
     * Yearly figures held as units, amount and incentive earned in first, second and third.
     */
    public TextTriple accountYearlySaving = new TextTriple();
    /**
     * Replaced by a new SavingDetails only when the response has an AccountMonthlySaving key.
     */
    public SavingDetails accountMonthlySaving = new SavingDetails(1);
    /**
     * One DrEvent per element of the "r1" array, in array order.
     */
    public ArrayList<DrEvent> programs = new ArrayList<>();

    public static final class EventSavingsParser {
        public final EventSavingsReport parse(JSONObject jsonObject) throws JSONException {
            EventSavingsReport report = new EventSavingsReport();
            // optJSONArray returns null when "r1" is missing or not an array; then nothing is
            // read, including the top-level totals below, and the report keeps every default.
            JSONArray events = jsonObject.optJSONArray("r1");
            if (events != null) {
                int length = events.length();
                for (int i = 0; i < length; i++) {
                    DrEvent program = new DrEvent();
                    // getJSONObject throws JSONException when an element is not an object, which
                    // aborts the whole parse.
                    JSONObject eventObject = events.getJSONObject(i);
                    // Each field is assigned only when present, so absent keys keep DrEvent's
                    // defaults.
                    if (eventObject.has("ProgramName")) {
                        program.programName = eventObject.optString("ProgramName");
                    }
                    if (eventObject.has("CampaignUserEventId")) {
                        program.campaignUserEventId = eventObject.optString("CampaignUserEventId");
                    }
                    if (eventObject.has("EventDate")) {
                        program.eventDate = eventObject.optString("EventDate");
                    }
                    if (eventObject.has("CountDown")) {
                        program.countDown = eventObject.optString("CountDown");
                    }
                    if (eventObject.has("OptStatus")) {
                        program.optStatus = eventObject.optString("OptStatus");
                    }
                    if (eventObject.has("Duration")) {
                        program.duration = eventObject.optString("Duration");
                    }
                    if (eventObject.has("EndDate")) {
                        program.endDate = eventObject.optString("EndDate");
                    }
                    if (eventObject.has("Curtailment")) {
                        program.curtailment = eventObject.optString("Curtailment");
                    }
                    // "EventSaving" is read only when it holds an object; any other value keeps
                    // DrEvent's default.
                    if (eventObject.optJSONObject("EventSaving") != null) {
                        SavingDetails saving = new SavingDetails(2);
                        saving.setSavedUnits(eventObject.optJSONObject("EventSaving").optString("SavedUnits"));
                        saving.setSavedAmount(eventObject.optJSONObject("EventSaving").optString("SavedAmount"));
                        saving.setIncentiveEarned(eventObject.optJSONObject("EventSaving").optString("IncentiveEarned"));
                        program.eventSaving = saving;
                    }
                    report.programs.add(program);
                }
                // These top-level keys are read once after the loop; has() guards them, and
                // optString turns present non-string values such as numbers into text.
                if (jsonObject.has("CurrentYearPassed")) {
                    report.currentYearPassed = jsonObject.optString("CurrentYearPassed");
                }
                if (jsonObject.has("TotalOptIn")) {
                    report.totalOptIn = jsonObject.optString("TotalOptIn");
                }
                if (jsonObject.has("TotalOptOut")) {
                    report.totalOptOut = jsonObject.optString("TotalOptOut");
                }
                // has() only checks presence: if AccountYearlySaving is present but not an object,
                // getJSONObject throws JSONException, and the same holds for AccountMonthlySaving
                // below.
                if (jsonObject.has("AccountYearlySaving")) {
                    TextTriple yearlySaving = new TextTriple();
                    yearlySaving.first = jsonObject.getJSONObject("AccountYearlySaving").optString("SavedUnits");
                    yearlySaving.second = jsonObject.getJSONObject("AccountYearlySaving").optString("SavedAmount");
                    yearlySaving.third = jsonObject.getJSONObject("AccountYearlySaving").optString("IncentiveEarned");
                    report.accountYearlySaving = yearlySaving;
                }
                if (jsonObject.has("AccountMonthlySaving")) {
                    SavingDetails monthlySaving = new SavingDetails(1);
                    monthlySaving.setSavedUnits(jsonObject.getJSONObject("AccountMonthlySaving").optString("SavedUnits"));
                    monthlySaving.setSavedAmount(jsonObject.getJSONObject("AccountMonthlySaving").optString("SavedAmount"));
                    monthlySaving.setIncentiveEarned(jsonObject.getJSONObject("AccountMonthlySaving").optString("IncentiveEarned"));
                    report.accountMonthlySaving = monthlySaving;
                }
            }
            // Returned even when "r1" is absent, as an all-default report.
            return report;
        }
    }
}
