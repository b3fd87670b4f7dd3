/*
 * Holds one connector entry: its id, type, a standard label and the JSON object it was parsed
 * from, and moves it across Parcel boundaries. writeToParcel writes four strings in order, and
 * CREATOR reads them back in that same order. A null string comes back as an empty string, and raw
 * is rebuilt by parsing its text.
 */
package app.booking3;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class Connector implements Parcelable {
    public String connectorId = "";
    public String type = "";

    /**
     * Derived from the connector id when parsed, not read from JSON.
     */
    public String standard = "";
    public JSONObject raw; // the connector's JSON object

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(connectorId);
        parcel.writeString(type);
        parcel.writeString(standard);
        // A non-null raw is sent as its JSON text and parsed again on the read side, so the copy
        // is a new JSONObject with the same content.
        parcel.writeString(String.valueOf(raw));
    }

    public static final Parcelable.Creator<Connector> CREATOR = new Parcelable.Creator<Connector>() {

        public Connector createFromParcel(Parcel source) {
            try {

                Intrinsics.checkNotNullParameter(source, "source");
                Connector connector = new Connector();
                String id;
                String type;
                String stand, raw;
                connector.connectorId = (id = source.readString()) == null ? "" : id;
                connector.type = (type = source.readString()) == null ? "" : type;
                connector.standard = (stand = source.readString()) == null ? "" : stand;
                // A missing string falls back to "{}", which gives an empty object. Malformed text
                // throws JSONException, which is passed on through rethrow.
                connector.raw = new JSONObject((raw = source.readString()) == null ? "{}" : raw);
                return connector;

            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        public Connector[] newArray(int i) {
            return new Connector[i];
        }

        // Rethrows the checked JSONException without declaring it
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };
}
