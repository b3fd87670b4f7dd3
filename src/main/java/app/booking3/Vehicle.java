/*
 * Holds one vehicle record (identifier, make, VIN, model, image and registration number) and its
 * list of Connector entries. Parser.parse builds the record from a JSON object with capitalised
 * keys, accepting null input and missing fields. It derives each connector's standard from the
 * connector id through CommonHelper. Parceling writes a subset of the fields in a fixed order,
 * which the Creator reads back in the same order.
 */
package app.booking3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import app.util2.CommonHelper;

public final class Vehicle implements Parcelable {
    /**
     * Every string starts as "" and connectors starts as an empty list, so a Vehicle is usable
     * before any field is assigned.
     */
    public String instanceId = "";
    public String make = "";
    public String vin = "";
    public String model = "";
    public String vehicleRegistrationNumber = "";
    public ArrayList<Connector> connectors = new ArrayList<>();
    public String image = "";
    public static final Parser PARSER = new Parser();
    public static final Parcelable.Creator<Vehicle> CREATOR = new Parcelable.Creator<Vehicle>() {
        @Override // android.os.Parcelable.Creator
        public Vehicle createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            Vehicle vehicle = new Vehicle();
            String readString = source.readString();
            // Null strings from the parcel become "" again, matching the field defaults.
            if (readString == null) {
                readString = "";
            }
            vehicle.instanceId = readString;
            String readString2 = source.readString();
            if (readString2 == null) {
                readString2 = "";
            }
            vehicle.make = readString2;
            String readString3 = source.readString();
            if (readString3 == null) {
                readString3 = "";
            }
            vehicle.vin = readString3;
            String readString4 = source.readString();
            if (readString4 == null) {
                readString4 = "";
            }
            vehicle.model = readString4;
            ArrayList<Connector> arrayList = new ArrayList<>();
            // Connector's class loader is passed so the list elements can be recreated from the
            // parcel.
            source.readList(arrayList, Connector.class.getClassLoader());
            vehicle.connectors = arrayList;
            return vehicle;
        }

        @Override // android.os.Parcelable.Creator
        public Vehicle[] newArray(int size) {
            return new Vehicle[size];
        }
    };

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The order here must match the reads in CREATOR: instanceId, make, vin, model, then the
        // connector list. image and vehicleRegistrationNumber are not written, so a copy read back
        // from a parcel keeps their initial values.
        parcel.writeString(this.instanceId);
        parcel.writeString(this.make);
        parcel.writeString(this.vin);
        parcel.writeString(this.model);
        parcel.writeList(this.connectors);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final class Parser {
        /**
         * A null jsonObject is replaced by an empty object, so parse always returns a Vehicle. In
         * that case every string is "" and there are no connectors.
         */
        public final Vehicle parse(JSONObject jsonObject) {
            Vehicle vehicle = new Vehicle();
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            String optString = jsonObject.optString("InstanceId");
            Intrinsics.checkNotNullExpressionValue(optString, "innerJsonObject.optString(\"InstanceId\")");
            vehicle.instanceId = optString;
            String optString2 = jsonObject.optString("Make");
            Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString(\"Make\")");
            vehicle.make = optString2;
            String optString3 = jsonObject.optString("Vin");
            Intrinsics.checkNotNullExpressionValue(optString3, "innerJsonObject.optString(\"Vin\")");
            vehicle.vin = optString3;
            String optString4 = jsonObject.optString("Model");
            Intrinsics.checkNotNullExpressionValue(optString4, "innerJsonObject.optString(\"Model\")");
            vehicle.model = optString4;
            String optString5 = jsonObject.optString("Image");
            Intrinsics.checkNotNullExpressionValue(optString5, "innerJsonObject.optString(\"Image\")");
            vehicle.image = optString5;
            String optString6 = jsonObject.optString("VehicalRegistrationNumber");
            Intrinsics.checkNotNullExpressionValue(optString6, "innerJsonObject.optStrin\u2026hicalRegistrationNumber\")");
            vehicle.vehicleRegistrationNumber = optString6;
            JSONArray optJSONArray = jsonObject.optJSONArray("Connectors");
            // A missing Connectors array yields an empty connector list rather than an exception.
            if (optJSONArray == null) {
                optJSONArray = new JSONArray();
            }
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                ArrayList<Connector> connectors = vehicle.connectors;
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                Connector connector = new Connector();
                // A null or non-object element still produces a Connector with empty id and type,
                // so the connector count always equals the array length.
                if (optJSONObject == null) {
                    optJSONObject = new JSONObject();
                }
                String optString7 = optJSONObject.optString("ConnectorId");
                Intrinsics.checkNotNullExpressionValue(optString7, "innerJsonObject.optString(\"ConnectorId\")");
                connector.connectorId = optString7;
                String optString8 = optJSONObject.optString("Type");
                Intrinsics.checkNotNullExpressionValue(optString8, "innerJsonObject.optString(\"Type\")");
                connector.type = optString8;
                // standard is computed from connectorId alone, so it must come after connectorId
                // is assigned. Placed earlier, it would receive the empty default.
                connector.standard = CommonHelper.Companion.getChargerStandardLabel(connector.connectorId);
                // raw keeps the element's JSON object, or the empty substitute when the element
                // was not an object.
                connector.raw = optJSONObject;
                connectors.add(connector);
            }
            return vehicle;
        }
    }
}
