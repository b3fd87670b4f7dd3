/*
 * Parses a JSON pair of display text and a numeric value, used for the distance and duration of
 * route legs and steps. The input JSON is kept in rawJson and is the only thing parceled; the
 * Creator reparses it through the same constructor.
 */
package app.booking3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class TextValue implements Parcelable {
    @Expose
    @SerializedName("text")
    private final String text;
    @Expose
    @SerializedName("value")
    private final double value;
    public String rawJson;
    public static final Creator CREATOR = new Creator();

    public final String getText() {
        return this.text;
    }

    public final double getValue() {
        return this.value;
    }

    /**
     * Missing keys do not throw: each field has a fallback.
     */
    public TextValue(JSONObject data) {
        String jSONObject = data.toString();
        Intrinsics.checkNotNullExpressionValue(jSONObject, "data.toString()");
        this.rawJson = jSONObject;
        // A missing text key gives optString's empty default rather than null.
        String optString = data.optString("text");
        Intrinsics.checkNotNullExpressionValue(optString, "data.optString(\"text\")");
        this.text = optString;
        // optDouble returns NaN for a missing or non-numeric value, which is stored as 0.0. For
        // example, {"text":"5 km","value":5000} keeps 5000.0, while {"text":"5 km"} gives 0.0.
        this.value = !Double.isNaN(data.optDouble("value")) ? data.optDouble("value") : 0.0d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.rawJson);
    }

    public static final class Creator implements Parcelable.Creator<TextValue> {
        @Override // android.os.Parcelable.Creator
        public TextValue createFromParcel(Parcel parcel) {
            try {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Malformed parceled text surfaces as an unchecked JSONException.
                return new TextValue(new JSONObject(parcel.readString()));
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        @Override // android.os.Parcelable.Creator
        public TextValue[] newArray(int size) {
            return new TextValue[size];
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
