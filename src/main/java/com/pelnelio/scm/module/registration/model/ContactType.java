/*
 * Represents a chooser option that holds a key and a display value, mirrored into a JSONObject,
 * and can be sent through a Parcel. writeToParcel writes the key, the value, then the JSON text
 * (or "{}" when there is no object), and ContactTypeCreator reads them back in that same order.
 * The static setters update the field and, when an object is present, the matching JSON entry.
 * putJsonValue skips a null target and prints JSON errors instead of throwing.
 */
package com.pelnelio.scm.module.registration.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnelio.scm.application.chooser.OptionItem;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ContactType extends OptionItem {
    public static final ContactTypeCreator CREATOR = new ContactTypeCreator();
    private String key;
    private JSONObject jsonObject;
    private String value;

    /**
     * newArray and createFromParcel build ContactType objects, reading the fields in the order
     * writeToParcel writes them.
     */
    public static final class ContactTypeCreator implements Parcelable.Creator {
        @Override
        public final Object[] newArray(int i) {
            return new ContactType[i];
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ContactType contactType = new ContactType();
            // jsonObject is still null here, so setKey and setValue only set the fields; the JSON
            // object then comes solely from the third string, not from key and value.
            ContactType.setKey(contactType, parcel.readString());
            ContactType.setValue(contactType, parcel.readString());
            try {
                // On a parse failure the trace is printed and jsonObject stays null, which
                // writeToParcel later writes as "{}".
                ContactType.setJsonObject(contactType, new JSONObject(parcel.readString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return contactType;
        }
    }

    public ContactType() {
        // jsonObject is left null, so setters called on a default instance change only the fields.
        this.value = "";
        this.key = "";
    }

    public final void putJsonValue(JSONObject target, String name, Object obj) {
        if (target != null) {
            try {
                target.put(name, obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static final void setKey(ContactType contactType, String key) {
        contactType.putJsonValue(contactType.jsonObject, "key", key);
        contactType.key = key;
    }

    public static final void setValue(ContactType contactType, String value) {
        contactType.putJsonValue(contactType.jsonObject, "value", value);
        contactType.value = value;
    }

    public static final void setJsonObject(ContactType contactType, JSONObject jsonObject) {
        contactType.jsonObject = jsonObject;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.key);
        parcel.writeString(this.value);
        JSONObject jSONObject = this.jsonObject;
        // A missing object is written as "{}" so the reader always gets parseable JSON text in the
        // third slot.
        String string = jSONObject != null ? jSONObject.toString() : null;
        if (string == null) {
            string = "{}";
        }
        parcel.writeString(string);
    }

    public ContactType(String key, String value) {
        this();
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // this() left jsonObject null, so these two putJsonValue calls do nothing. The fresh
        // object created below is what receives both entries, e.g. ("home", "Home") gives
        // {"key":"home","value":"Home"}.
        putJsonValue(this.jsonObject, "key", key);
        this.key = key;
        putJsonValue(this.jsonObject, "value", value);
        this.value = value;
        JSONObject jSONObject = new JSONObject();
        this.jsonObject = jSONObject;
        putJsonValue(jSONObject, "key", this.key);
        putJsonValue(this.jsonObject, "value", this.value);
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final String getDisplayName() {
        // The chooser displays the value text and uses the key from getKey.
        return this.value;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final String getSubtitle() {
        return "";
    }

    public final JSONObject getJsonObject() {
        return this.jsonObject;
    }
}
