/*
 * Turns a settings JSON object into three lists, and turns one of those lists back into an XML
 * request body. fromJson reads the "serviceUnitData" array twice: once field by field into
 * UsageAlertForm entries, and once whole into AlertSettings objects through Gson. It also reads
 * "serviceTypeData" into ServiceType entries; a missing array gives an empty list and non-object
 * entries are skipped. toXml walks meterDetails only and emits one MeterDetail element per entry,
 * choosing the UnitID format for each entry from SharedUser.instance.isUtilityTypeFour().
 */
package app.usage2;

import com.google.gson.Gson;
import com.pelnelio.scm.application.utils.SharedUser;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import alertsettings.AlertSettings;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class HigUsageSettings {
    /**
     * Each list starts empty from the constructor, and fromJson replaces it wholesale rather than
     * appending to it.
     */
    public ArrayList<UsageAlertForm> meterDetails;
    public ArrayList<ServiceType> serviceTypes;
    public ArrayList<AlertSettings> serviceUnits;
    public static final UsageSettingsFactory FACTORY = new UsageSettingsFactory();


    public static final class UsageSettingsFactory {


        public final HigUsageSettings fromJson(JSONObject jsonObject) {

            HigUsageSettings collection = new HigUsageSettings();

            // optJSONArray gives null when the key is absent or is not an array; the empty
            // substitute makes the loop run zero times, so meterDetails ends up empty rather than
            // null.
            JSONArray meterdetailsJsonArray = jsonObject.optJSONArray("serviceUnitData");
            if (meterdetailsJsonArray == null) {
                meterdetailsJsonArray = new JSONArray();
            }
            ArrayList<UsageAlertForm> meterdetailsObjectList = new ArrayList<>(meterdetailsJsonArray.length());
            int index = 0;
            int length = meterdetailsJsonArray.length();
            while(index < length){
                // Non-object entries such as numbers or strings are skipped without adding
                // anything, so list positions need not match array indexes.
                if(!(meterdetailsJsonArray.opt(index) instanceof JSONObject)) {
                    index++;
                    continue;
                }
                JSONObject object = meterdetailsJsonArray.optJSONObject(index);
                Intrinsics.checkNotNullExpressionValue(object,"jsonArray.optJSONObject(index)");
                UsageAlertForm meterDetail = new UsageAlertForm();
                object.optLong("MeterID");
                String  meterDetailUnit = object.optString("MeterNumber");
                Intrinsics.checkNotNullExpressionValue(meterDetailUnit,"jsonObject.optString(\"MeterNumber\")");
                meterDetail.unit = meterDetailUnit;
                // org.json's optString turns a JSON null into the text "null", so this maps both a
                // missing key and an explicit null to "": {"DayLimit":null} gives "", while
                // {"DayLimit":"25"} gives "25".
                String dayLimit =  object.optString("DayLimit","").equals("null") ? "" :  object.optString("DayLimit","");
                Intrinsics.checkNotNullExpressionValue(dayLimit,"jsonObject.optString(\"DayLimit\",\"\")");
                meterDetail.dailyTitle = dayLimit;
                String monthLimit =  object.optString("MonthLimit","").equals("null") ? "" :  object.optString("MonthLimit","");
                Intrinsics.checkNotNullExpressionValue(monthLimit,"jsonObject.optString(\"MonthLimit\",\"\")");
                meterDetail.monthlyTitle = monthLimit;
                // UnitID arrives as text and becomes selectedIndex, with -1 passed as the
                // fallback; toXml writes this number back as the UnitID.
                meterDetail.selectedIndex = AppUtils.parseIntOrDefault( object.optString("UnitID"),-1);
                String unitCodeData = object.optString("UnitCode");
                Intrinsics.checkNotNullExpressionValue(unitCodeData,"jsonObject.optString(\"UnitCode\")");
                meterDetail.label = unitCodeData;

                String serviceCode = object.optString("MeterType");
                Intrinsics.checkNotNullExpressionValue(serviceCode,"jsonObject.optString(\"MeterType\")");
                int optInt =  object.optInt("Status");
                meterDetail.usageLimitEnabled = AppUtils.parseBooleanOrFalse(object.optString("IsAMI"));
                String address  = object.optString("Address");
                Intrinsics.checkNotNullExpressionValue(address,"jsonObject.optString(\"Address\")");
                // An alert counts as enabled only when its limit parses to a number above zero, so
                // "0" leaves it off and "12.5" turns it on. toXml applies the same test again
                // before it writes a limit.
                meterDetail.monthlyAlertEnabled = AppUtils.parseDoubleOrZero(meterDetail.monthlyTitle)  > 0.0D;
                meterDetail.dailyAlertEnabled = AppUtils.parseDoubleOrZero(meterDetail.dailyTitle) > 0.0D;
                meterdetailsObjectList.add(meterDetail);
                index++;
            }
            collection.meterDetails = meterdetailsObjectList;
            // Walks the same array a second time. Both loops add exactly one entry per JSON
            // object, so serviceUnits and meterDetails have equal sizes and share order: index i
            // in one matches index i in the other.
            JSONArray jsonArray = jsonObject.optJSONArray("serviceUnitData");
            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }
            ArrayList<AlertSettings> serviceUnitObjectList = new ArrayList<>(jsonArray.length());
            int count= 0;
            length = jsonArray.length();
            while(count < length){
                if(jsonArray.opt(count) instanceof JSONObject){
                    // optString on an object entry yields its JSON text, which Gson maps onto
                    // AlertSettings by that class's own fields; a new Gson instance is built for
                    // every entry.
                    serviceUnitObjectList.add(new Gson().fromJson(jsonArray.optString(count),AlertSettings.class));
                }
                count++;
            }
            collection.serviceUnits = serviceUnitObjectList;
            JSONArray jsonArray1 = jsonObject.optJSONArray("serviceTypeData");
            if (jsonArray1 == null) {
                jsonArray1 = new JSONArray();
            }
            ArrayList<ServiceType> serviceTypeList = new ArrayList<>(jsonArray1.length());
            int countValue= 0;
            length = jsonArray1.length();
            while(countValue < length){
                if(!(jsonArray1.opt(countValue) instanceof JSONObject)){
                    countValue++;
                    continue;
                }
                JSONObject jsonObject1 = jsonArray1.optJSONObject(countValue);
                Intrinsics.checkNotNullExpressionValue(jsonObject1,"jsonArray.optJSONObject(index)");
                ServiceType monthList = new ServiceType();
                // Here an unparsable UnitID falls back to 0, unlike the -1 fallback used for
                // meters and the -1 that ServiceType's constructor sets.
                monthList.unitId = AppUtils.parseIntOrDefault(jsonObject1.optString("UnitID"), 0);
                String unitCode = jsonObject1.optString("UnitCode");
                    Intrinsics.checkNotNullExpressionValue(unitCode, "jsonObject.optString(\"UnitCode\")");
                    monthList.unitCode = unitCode;
                    String serviceCode = jsonObject1.optString("ServiceCode");
                    Intrinsics.checkNotNullExpressionValue(serviceCode, "jsonObject.optString(\"ServiceCode\")");
                    serviceTypeList.add(monthList);
                    ++countValue;
            }
            collection.serviceTypes = serviceTypeList;
            return collection;
        }
    }

    /**
     * With empty lists, toXml on a fresh instance returns just the root element pair.
     */
    public HigUsageSettings() {
        this.meterDetails= new ArrayList<>(0);
        this.serviceTypes = new ArrayList<>(0);
        this.serviceUnits = new ArrayList<>(0);
    }

    public final String toXml() {

            // The root element wraps all MeterDetail elements; with no meters the result is
            // "<HigUsageSetting></HigUsageSetting>".
            StringBuilder builder = new StringBuilder("<HigUsageSetting>");
            Iterator<UsageAlertForm> iterator = this.meterDetails.iterator();

            StringBuilder data1;
            while(iterator.hasNext()) {

                UsageAlertForm element = iterator.next();


                StringBuilder meterXml;

                // This test is re-evaluated for every meter. The two branches build identical
                // markup except for UnitID when both alerts are off.
                if (SharedUser.instance.isUtilityTypeFour()){
                    data1 = new StringBuilder();
                    data1.append("<MeterDetail>");
                    data1.append("<MeterNumber>");
                    data1.append(element.unit);
                    data1.append("</MeterNumber>");
                    data1.append("<DayLimit>");
                    // A limit is written only when its alert is enabled and its value is positive;
                    // otherwise the element is left empty. Daily "5" enabled with monthly off
                    // gives <DayLimit>5</DayLimit><MonthLimit></MonthLimit>.
                    if(element.dailyAlertEnabled && (AppUtils.parseDoubleOrZero(element.dailyTitle) > 0.0D) ){
                        data1.append(element.dailyTitle);
                    }
                    data1.append("</DayLimit>");

                    data1.append("<MonthLimit>");
                    if (element.monthlyAlertEnabled && (AppUtils.parseDoubleOrZero(element.monthlyTitle) > 0.0D) ){
                        data1.append(element.monthlyTitle);
                    }
                    data1.append("</MonthLimit>");

                    data1.append("<UnitID>");
                    // With no alert enabled the unit is sent as the literal "null"
                    if(!(element.dailyAlertEnabled || element.monthlyAlertEnabled ))
                        data1.append("null");
                    else
                        data1.append(element.selectedIndex);
                    data1.append("</UnitID>");
                    data1.append("</MeterDetail>");
                    meterXml = data1;
                }else{
                    data1 = new StringBuilder();
                    data1.append("<MeterDetail>");
                    data1.append("<MeterNumber>");
                    data1.append(element.unit);
                    data1.append("</MeterNumber>");
                    data1.append("<DayLimit>");
                    if( element.dailyAlertEnabled && (AppUtils.parseDoubleOrZero(element.dailyTitle) > 0.0d)){
                        data1.append(element.dailyTitle);
                    }
                    data1.append("</DayLimit>");

                    data1.append("<MonthLimit>");
                    if(element.monthlyAlertEnabled && AppUtils.parseDoubleOrZero(element.monthlyTitle) > 0.0d) {
                        data1.append(element.monthlyTitle);
                    }

                    data1.append("</MonthLimit>");

                    data1.append("<UnitID>");
                    // In this branch a meter with neither alert on gets an empty UnitID element.
                    // With either alert on, both branches write selectedIndex, so unit "M1" with
                    // daily "5" on and selectedIndex 2 yields
                    // <MeterDetail><MeterNumber>M1</MeterNumber><DayLimit>5</DayLimit><MonthLimit></MonthLimit><UnitID>2</UnitID></MeterDetail>.
                    if(element.dailyAlertEnabled || element.monthlyAlertEnabled)
                        data1.append(element.selectedIndex);
                    data1.append("</UnitID>");
                    data1.append("</MeterDetail>");
                    meterXml = data1;
                }

                String data = meterXml.toString();
                Intrinsics.checkNotNullExpressionValue(data,"builder.toString()");
                builder.append(data);

            }
            // The closing tag is appended after the loop so that every MeterDetail sits inside the
            // root.
            data1 = builder.append("</HigUsageSetting>");
            String data = data1.toString();
            Intrinsics.checkNotNullExpressionValue(data,"builder.toString()");
            return data;
    }
}
