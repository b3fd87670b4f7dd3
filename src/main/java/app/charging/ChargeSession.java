/*
 * Holds one charging session's details as display-ready strings and moves them between Android
 * components as a Parcelable. The nested factory builds an instance from a server JSON object. It
 * formats amounts, sorts tax splits into the three tax fields and derives the free-usage charge.
 * It also blocks on a background load of user profiles to build the account label. `CREATOR` and
 * `writeToParcel` must handle the same fields in the same order, so any field added to one has to
 * be added at the same position in the other.
 */
package app.charging;

import kotlin.text.StringsKt;
import app.account.UserProfile;
import app.address.LoadDataListCallable;
import kotlin.collections.CollectionsKt;
import com.pelnelio.tatapower.R;
import logging.ErrorLogger;
import kotlin.collections.MapsKt;
import app.metrics.codec.ResourceUtils;
import app.usage3.LabelValueUnit;
import app.util2.CommonHelper;
import app.util2.NumberFormatUtil;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChargeSession implements Parcelable {
    /**
     * Shared parser instance; it keeps no state between calls, so one instance serves every
     * caller.
     */
    public static final ChargeSessionFactory factory = new ChargeSessionFactory();
    /**
     * Reads fields in exactly the order `writeToParcel` writes them, with the boolean as one byte
     * between `chargingFee` and `unit` and the three object fields last.
     */
    public static final Parcelable.Creator<ChargeSession> CREATOR = new Parcelable.Creator<ChargeSession>() {
        public ChargeSession createFromParcel(Parcel parcel) {
            ChargeSession cs = new ChargeSession();
            String strReadString = parcel.readString();
            // Each string read back as null is replaced with "", so every String field of the
            // rebuilt session is non-null even if a null was written.
            if (strReadString == null) {
                strReadString = "";
            }
            cs.evseId = strReadString;
            String strReadString2 = parcel.readString();
            if (strReadString2 == null) {
                strReadString2 = "";
            }
            cs.unitCharged = strReadString2;
            String strReadString3 = parcel.readString();
            if (strReadString3 == null) {
                strReadString3 = "";
            }
            cs.chargeDuration = strReadString3;
            String strReadString4 = parcel.readString();
            if (strReadString4 == null) {
                strReadString4 = "";
            }
            cs.totalCost = strReadString4;
            String strReadString5 = parcel.readString();
            if (strReadString5 == null) {
                strReadString5 = "";
            }
            cs.chargingFee = strReadString5;
            // Any non-zero byte reads back as true; `writeToParcel` writes only 1 or 0.
            cs.soc = parcel.readByte() != ((byte) 0);
            String strReadString6 = parcel.readString();
            if (strReadString6 == null) {
                strReadString6 = "";
            }
            cs.unit = strReadString6;
            String strReadString7 = parcel.readString();
            if (strReadString7 == null) {
                strReadString7 = "";
            }
            cs.price = strReadString7;
            String strReadString8 = parcel.readString();
            if (strReadString8 == null) {
                strReadString8 = "";
            }
            cs.address = strReadString8;
            String strReadString9 = parcel.readString();
            if (strReadString9 == null) {
                strReadString9 = "";
            }
            cs.connectorCode = strReadString9;
            String strReadString10 = parcel.readString();
            if (strReadString10 == null) {
                strReadString10 = "";
            }
            cs.elapsedTime = strReadString10;
            String strReadString11 = parcel.readString();
            if (strReadString11 == null) {
                strReadString11 = "";
            }
            cs.evseDisplayText = strReadString11;
            String strReadString12 = parcel.readString();
            if (strReadString12 == null) {
                strReadString12 = "";
            }
            cs.locationDisplayText = strReadString12;
            String strReadString13 = parcel.readString();
            if (strReadString13 == null) {
                strReadString13 = "";
            }
            cs.name = strReadString13;
            String strReadString14 = parcel.readString();
            if (strReadString14 == null) {
                strReadString14 = "";
            }
            cs.remainingTime = strReadString14;
            String strReadString15 = parcel.readString();
            if (strReadString15 == null) {
                strReadString15 = "";
            }
            cs.standard = strReadString15;
            String strReadString16 = parcel.readString();
            if (strReadString16 == null) {
                strReadString16 = "";
            }
            cs.standardName = strReadString16;
            String strReadString17 = parcel.readString();
            if (strReadString17 == null) {
                strReadString17 = "";
            }
            cs.requestStartDate = strReadString17;
            String strReadString18 = parcel.readString();
            if (strReadString18 == null) {
                strReadString18 = "";
            }
            cs.actualEnd = strReadString18;
            String strReadString19 = parcel.readString();
            if (strReadString19 == null) {
                strReadString19 = "";
            }
            cs.userField4 = strReadString19;
            String strReadString20 = parcel.readString();
            if (strReadString20 == null) {
                strReadString20 = "";
            }
            cs.batteryPercent = strReadString20;
            String strReadString21 = parcel.readString();
            if (strReadString21 == null) {
                strReadString21 = "";
            }
            cs.paymentMethod = strReadString21;
            String strReadString22 = parcel.readString();
            if (strReadString22 == null) {
                strReadString22 = "";
            }
            cs.usageStatus = strReadString22;
            String strReadString23 = parcel.readString();
            if (strReadString23 == null) {
                strReadString23 = "";
            }
            cs.cgstAmount = strReadString23;
            String strReadString24 = parcel.readString();
            if (strReadString24 == null) {
                strReadString24 = "";
            }
            cs.sgstAmount = strReadString24;
            String strReadString25 = parcel.readString();
            if (strReadString25 == null) {
                strReadString25 = "";
            }
            cs.igstAmount = strReadString25;
            String strReadString26 = parcel.readString();
            if (strReadString26 == null) {
                strReadString26 = "";
            }
            cs.freeUsageCharge = strReadString26;
            String strReadString27 = parcel.readString();
            if (strReadString27 == null) {
                strReadString27 = "";
            }
            cs.accountLabel = strReadString27;
            // `readParcelable` gives null when null was written, so `adjustment` and
            // `negativeBalance` can be null after unparceling even though `parse` always fills
            // them.
            cs.adjustment = (UsageTextData) parcel.readParcelable(UsageTextData.class.getClassLoader());
            cs.freeUsageSplits = new ArrayList<LabelValueUnit>();
            // `readList` appends into the list passed in, so a fresh list is created first rather
            // than reusing the field initializer's list.
            parcel.readList(cs.freeUsageSplits, LabelValueUnit.class.getClassLoader());
            cs.negativeBalance = (NegativeBalance) parcel.readParcelable(NegativeBalance.class.getClassLoader());
            return cs;
        }

        // Required by the `Parcelable.Creator` contract for array allocation; it only sizes the
        // array.
        public ChargeSession[] newArray(int size) {
            return new ChargeSession[size];
        }
    };
    /**
     * Set by `parse` from the "AdjustmentBalanceList" object, whose five amounts are stored in the
     * generically named `UsageTextData` fields.
     */
    public UsageTextData adjustment;

    public String cgstAmount = "";
    public String chargeDuration = "";

    public String chargingFee = "";

    public String connectorCode = "";
    public String evseId = "";
    public String evseDisplayText = "";

    /**
     * Each entry holds one free-usage split: `label` is the "Charge" amount, `value` the "Type"
     * and `extra` the "Value" field.
     */
    public ArrayList<LabelValueUnit> freeUsageSplits = new ArrayList<>();

    public String igstAmount = "";

    public String locationDisplayText = "";

    public String name = "";
    public NegativeBalance negativeBalance;

    public String paymentMethod = "";

    public String price = "";

    public String remainingTime = "";

    public String requestStartDate = "";

    public String sgstAmount = "";

    public String standard = "";
    /**
     * Read from the JSON "SOC" flag; false when the key is absent.
     */
    public boolean soc;

    /**
     * Derived from `standard` by `CommonHelper`, never read from JSON directly.
     */
    public String standardName = "";
    public String totalCost = "";
    public String unit = "";
    public String unitCharged = "";

    public String address = "";

    /**
     * Used as the account id looked up in the loaded user profiles to choose `accountLabel`.
     */
    public String userField4 = "";

    public String batteryPercent = "";

    public String usageStatus = "";

    public String freeUsageCharge = "";

    /**
     * Empty unless `userField4` matches a loaded profile's account id.
     */
    public String accountLabel = "";
    public String elapsedTime = "";
    public String actualEnd = "";

    /**
     * Field order here defines the parcel layout that `CREATOR` reads back.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(evseId);
        parcel.writeString(unitCharged);
        parcel.writeString(chargeDuration);
        parcel.writeString(totalCost);
        parcel.writeString(chargingFee);
        parcel.writeByte(soc ? (byte) 1 : (byte) 0);
        parcel.writeString(unit);
        parcel.writeString(price);
        parcel.writeString(address);
        parcel.writeString(connectorCode);
        parcel.writeString(elapsedTime);
        parcel.writeString(evseDisplayText);
        parcel.writeString(locationDisplayText);
        parcel.writeString(name);
        parcel.writeString(remainingTime);
        parcel.writeString(standard);
        parcel.writeString(standardName);
        parcel.writeString(requestStartDate);
        parcel.writeString(actualEnd);
        parcel.writeString(userField4);
        parcel.writeString(batteryPercent);
        parcel.writeString(paymentMethod);
        parcel.writeString(usageStatus);
        parcel.writeString(cgstAmount);
        parcel.writeString(sgstAmount);
        parcel.writeString(igstAmount);
        parcel.writeString(freeUsageCharge);
        parcel.writeString(accountLabel);
        parcel.writeParcelable(adjustment, flags);
        parcel.writeList(freeUsageSplits);
        parcel.writeParcelable(negativeBalance, flags);
    }

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    public static final class ChargeSessionFactory {
        /**
         * Missing string keys come back from `optString` as "", so unmapped fields end up empty
         * rather than null. This call waits for the user-profile load to finish before it returns.
         */
        public final ChargeSession parse(JSONObject jo) {
            ChargeSession cs = new ChargeSession();
            cs.evseId = jo.optString("EvseId");
            cs.unitCharged = jo.optString("UnitCharged");
            cs.chargeDuration = jo.optString("ChargeDuration");
            NumberFormatUtil.Formatter formatter = NumberFormatUtil.Formatter;
            // `TotalCost` and `Price` go through the shared formatter with 2 decimal places. The
            // other numeric-looking fields are kept exactly as received.
            cs.totalCost = formatter.formatDecimal(jo.optString("TotalCost"), 2);
            cs.chargingFee = jo.optString("ChargingFee");
            cs.soc = jo.optBoolean("SOC");
            cs.unit = jo.optString("Unit");
            cs.price = formatter.formatDecimal(jo.optString("Price"), 2);
            cs.address = jo.optString("Address");
            cs.connectorCode = jo.optString("ConnectorCode");
            cs.elapsedTime = jo.optString("ElapsedTime");
            cs.evseDisplayText = jo.optString("EvseDisplayText");
            cs.locationDisplayText = jo.optString("LocationDisplayText");
            cs.name = jo.optString("Name");
            cs.remainingTime = jo.optString("RemainingTime");
            String standard = jo.optString("Standard");
            cs.standard = standard;
            // Only `standardName` is computed from the raw code; `standard` keeps the value the
            // server sent.
            cs.standardName = CommonHelper.helper.getChargerStandardLabel(standard);
            cs.requestStartDate = jo.optString("RequestStartDate");
            cs.actualEnd = jo.optString("ActualEnd");
            cs.userField4 = jo.optString("UserField4");
            cs.batteryPercent = jo.optString("BatteryPercent");
            cs.paymentMethod = jo.optString("PaymentMethod");
            cs.usageStatus = jo.optString("UsgStatus");
            // A missing or non-array "Taxsplit" becomes an empty array, so all three tax fields
            // stay "".
            JSONArray taxSplits = jo.optJSONArray("Taxsplit");
            if (taxSplits == null) {
                taxSplits = new JSONArray();
            }
            int taxCount = taxSplits.length();
            for (int i = 0; i < taxCount; i++) {
                // A non-object entry is read as an empty object, whose "TaxType" of "" matches no
                // case and is skipped.
                JSONObject tax = taxSplits.optJSONObject(i);
                if (tax == null) {
                    tax = new JSONObject();
                }
                String taxValue = tax.optString("TaxValue");
                String taxType = tax.optString("TaxType");
                // The match is case-sensitive and exact. When a type appears twice the later value
                // wins; for example, entries SGST "5" then SGST "7" leave `sgstAmount` as the
                // formatted "7". Types other than the three listed are ignored.
                switch (taxType) {
                    case "SGST":
                        cs.sgstAmount = NumberFormatUtil.Formatter.formatDecimal(taxValue, 2);
                        break;
                    case "IGST":
                        cs.igstAmount = NumberFormatUtil.Formatter.formatDecimal(taxValue, 2);
                        break;
                    case "CGST":
                        cs.cgstAmount = NumberFormatUtil.Formatter.formatDecimal(taxValue, 2);
                        break;
                    default:
                        break;
                }
            }
            // As with tax splits, a missing array yields no entries and a non-object element
            // becomes an empty object. Such an element still adds a split whose three fields are
            // all "".
            JSONArray freeUsage = jo.optJSONArray("FreeUsageSplits");
            if (freeUsage == null) {
                freeUsage = new JSONArray();
            }
            int freeUsageCount = freeUsage.length();
            for (int i = 0; i < freeUsageCount; i++) {
                ArrayList<LabelValueUnit> list = cs.freeUsageSplits;
                JSONObject item = freeUsage.optJSONObject(i);
                LabelValueUnit split = new LabelValueUnit();
                if (item == null) {
                    item = new JSONObject();
                }
                split.label = item.optString("Charge");
                split.value = item.optString("Type");
                split.extra = item.optString("Value");
                list.add(split);
            }
            NumberFormatUtil.Formatter chargeFormatter = NumberFormatUtil.Formatter;
            LabelValueUnit chargeSplit = null;
            // Takes the first split whose type equals "Charge" in any letter case. For example,
            // types ["Energy", "charge", "Charge"] select the second entry.
            for (LabelValueUnit split : cs.freeUsageSplits) {
                if (StringsKt.equals(split.value, "Charge", true)) {
                    chargeSplit = split;
                    break;
                }
            }
            String freeCharge;
            // With no matching split the fallback "0.00" is formatted. Otherwise the chosen
            // split's "Charge" amount is formatted, for example "12.5" from
            // {"Charge":"12.5","Type":"CHARGE"}.
            if (chargeSplit == null || (freeCharge = chargeSplit.label) == null) {
                freeCharge = "0.00";
            }
            cs.freeUsageCharge = chargeFormatter.formatDecimal(freeCharge, 2);
            // Load the account types on a worker thread and wait for the result.
            LoadDataListCallable loader = LoadDataListCallable.USER_PROFILE_LOADER;
            // Stays an empty list if the load fails, so lookups below find nothing and
            // `accountLabel` ends up "".
            Object result = new ArrayList<>();
            // The single-thread executor runs the loader off the calling thread, but
            // `future.get()` still blocks this method until it finishes.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future future = executor.submit(loader);
            // Calling `shutdown` right after `submit` lets the already-queued task finish and then
            // releases the worker thread, so no executor outlives this call.
            executor.shutdown();
            try {
                // Interruption or an exception thrown by the loader is logged and swallowed;
                // parsing continues with the empty list.
                result = future.get();
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
            }
            Iterable<UserProfile> accountTypes = (ArrayList<UserProfile>) result;
            // The map is sized from the profile count (10 if the size is unknown) and never below
            // 16.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(accountTypes, 10));
            // Account display names keyed by account id.
            LinkedHashMap<Object, Object> accountNames = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            // If two profiles share an account id, the later organization name overwrites the
            // earlier one.
            for (UserProfile accountType : accountTypes) {
                accountNames.put(accountType.getAccountId(), accountType.getOrganizationName());
            }
            // A profile whose organization name is null also gives null here, and is treated as no
            // match.
            String accountName = (String) accountNames.get(cs.userField4);
            String accountLabel;
            if (accountName != null) {
                // For the two special payment methods (compared ignoring case) the label comes
                // only from resource strings. The matched organization name is used only in the
                // general branch. For example, organization "Acme" with the account string
                // "Account" gives "Acme Account".
                if (StringsKt.equals(cs.paymentMethod, "TATAEZWALLET", true)) {
                    accountLabel = StringsKt.trim(ResourceUtils.getString(R.string.ML_TP_EZ_Charge) + " "
                            + ResourceUtils.getString(R.string.ML_Account)).toString();
                } else if (StringsKt.equals(cs.paymentMethod, "Paytm", true)) {
                    accountLabel = ResourceUtils.getString(R.string.ML_Paytm);
                } else {
                    accountLabel = StringsKt.trim(new StringBuilder().append(accountName).append(' ')
                            .append(ResourceUtils.getString(R.string.ML_Account)).toString()).toString();
                }
                // A guard for the case where the resource lookup returned null.
                if (accountLabel == null) {
                    accountLabel = "";
                }
            } else {
                accountLabel = "";
            }
            cs.accountLabel = accountLabel;
            // A missing object becomes an empty one, so `adjustment` is always non-null after
            // `parse`, with each absent amount as "".
            JSONObject adjustmentJson = jo.optJSONObject("AdjustmentBalanceList");
            UsageTextData adjustment = new UsageTextData();
            if (adjustmentJson == null) {
                adjustmentJson = new JSONObject();
            }
            adjustment.name = adjustmentJson.optString("adjustedAmount");
            adjustment.type = adjustmentJson.optString("actualAdjustedAmount");
            adjustment.code = adjustmentJson.optString("aggregatedAmount");
            adjustment.region = adjustmentJson.optString("bookingAmtLeft");
            adjustment.note = adjustmentJson.optString("bookingFee");
            cs.adjustment = adjustment;
            // As with the adjustment, `negativeBalance` is always set, with "" for any missing
            // "Date", "Status" or "Amount".
            JSONObject negativeJson = jo.optJSONObject("NegativeBalance");
            NegativeBalance negativeBalance = new NegativeBalance();
            if (negativeJson == null) {
                negativeJson = new JSONObject();
            }
            negativeBalance.date = negativeJson.optString("Date");
            negativeBalance.status = negativeJson.optString("Status");
            negativeBalance.amount = negativeJson.optString("Amount");
            cs.negativeBalance = negativeBalance;
            return cs;
        }
    }
}
