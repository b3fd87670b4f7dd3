/*
 * Represents a chooser option for a country, holding a name, a dial code, a code and the
 * JSONObject the entry came from. CountryCreator.fromJson reads the keys name, dial_code and code
 * with optString, so a missing key yields an empty string. writeToParcel writes the name, dial
 * code, code and JSON text in that order, and the Parcel constructor reads them back in the same
 * order, replacing null strings with "" or "{}". getKey returns the code, while the display name
 * is the country name.
 */
package com.pelnelio.scm.module.registration.model;

import app.core.GeneralUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnelio.scm.application.chooser.OptionItem;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class Country extends OptionItem {
    public static final CountryCreator CREATOR = new CountryCreator();
    private String code;
    private String dial_code;
    private JSONObject jsonObject;
    private String name;

    public static final class CountryCreator implements Parcelable.Creator {
        @Override
        public final Object[] newArray(int i) {
            return new Country[i];
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Country(parcel);
        }

        public final Country fromJson(JSONObject innerJsonObject) {
            // A null argument is treated as an empty object, so all three strings become "" and
            // the stored object is {}.
            if (innerJsonObject == null) {
                innerJsonObject = new JSONObject();
            }
            Country country = new Country();
            // The source object is kept as is, alongside the three copied strings.
            Country.setJsonObject(country, innerJsonObject);
            String strOptString = innerJsonObject.optString("name");
            Intrinsics.checkNotNullExpressionValue(strOptString, "innerJsonObject.optString(\"name\")");
            Country.setName(country, strOptString);
            String strOptString2 = innerJsonObject.optString("dial_code");
            Intrinsics.checkNotNullExpressionValue(strOptString2, "innerJsonObject.optString(\"dial_code\")");
            Country.setDialCode(country, strOptString2);
            String strOptString3 = innerJsonObject.optString("code");
            Intrinsics.checkNotNullExpressionValue(strOptString3, "innerJsonObject.optString(\"code\")");
            Country.setCode(country, strOptString3);
            return country;
        }
    }

    public Country() {
        this.name = "";
        this.dial_code = "";
        this.code = "";
    }

    public static final void setCode(Country country, String code) {
        country.code = code;
    }

    public static final void setDialCode(Country country, String dialCode) {
        country.dial_code = dialCode;
    }

    public static final void setJsonObject(Country country, JSONObject jsonObject) {
        country.jsonObject = jsonObject;
    }

    public static final void setName(Country country, String name) {
        country.name = name;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String getKey() {
        return this.code;
    }

    public final String getFullName() {
        return this.name;
    }

    @Override
    public final String getSubtitle() {
        // Passes a builder holding the name followed by " (", plus the dial code and ')', to
        // GeneralUtils.appendChar.
        return GeneralUtils.appendChar(new StringBuilder().append(this.name).append(" ("), this.dial_code, ')');
    }

    @Override
    public final String getDisplayName() {
        return this.name;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order here must match the read order in Country(Parcel): name, dial code,
        // code, JSON.
        parcel.writeString(getFullName());
        parcel.writeString(this.dial_code);
        parcel.writeString(getIsoCode());
        JSONObject jSONObject = this.jsonObject;
        String string = jSONObject != null ? jSONObject.toString() : null;
        // With no object the string "{}" is written, which the Parcel constructor parses back into
        // an empty object.
        if (string == null) {
            string = "{}";
        }
        parcel.writeString(string);
    }

    public final String getIsoCode() {
        return this.code;
    }

    public final JSONObject getJsonObject() {
        return this.jsonObject;
    }

    /** The dial code as the country list gives it, such as "+91". */
    public final String getcountryCallingCodeFull() {
        return this.dial_code;
    }

    public Country(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        try {
            String strReadString = parcel.readString();
            // A null string from the parcel becomes "", keeping the empty-string defaults of the
            // no-arg constructor.
            this.name = strReadString == null ? "" : strReadString;
            String strReadString2 = parcel.readString();
            this.dial_code = strReadString2 == null ? "" : strReadString2;
            String strReadString3 = parcel.readString();
            this.code = strReadString3 == null ? "" : strReadString3;
            String strReadString4 = parcel.readString();
            // Invalid JSON text raises JSONException here, which the catch passes on through
            // rethrow.
            this.jsonObject = new JSONObject(strReadString4 == null ? "{}" : strReadString4);
        } catch (Throwable th) {
            // rethrow never returns; it throws the original Throwable itself, so a JSONException
            // leaves this constructor unwrapped even though the constructor declares no checked
            // exception.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because generics are erased, the cast to T is not checked at runtime, and the original
        // exception object is thrown unchanged.
        throw (T) thrown;
    }
}
