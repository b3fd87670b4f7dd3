/*
 * Carries one keyed attachment entry (key, label, description and an optional JSON object of
 * extras) across Android Parcel boundaries. writeToParcel writes four strings in a fixed order,
 * and CREATOR reads them back in that same order, so the two sides must change together. A null
 * string comes back as an empty string, and extras always comes back as a JSONObject, which is
 * empty when nothing was written.
 */
package app.booking3;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class Attachment implements Parcelable {
    public String key = "";
    public String label = "";
    public String description = "";
    /**
     * Null on a newly built instance, but never null after a parcel round trip, because the reader
     * always builds a JSONObject.
     */
    public JSONObject extras;

    public Attachment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel writeToParcel, int flags) {
        Intrinsics.checkNotNullParameter(writeToParcel, "parcel");
        writeToParcel.writeString(key);
        writeToParcel.writeString(label);
        writeToParcel.writeString(description);
        // A null extras object is written as a null string, which the read side turns into "{}".
        writeToParcel.writeString(extras == null ? null : extras.toString());
    }

    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {

        public Attachment createFromParcel(Parcel source) {
            try {
                Intrinsics.checkNotNullParameter(source, "source");
                Attachment attachment = new Attachment();
                String str;
                String str2;
                String str3;
                // Each read takes the next string in write order, so swapping two reads would move
                // values between fields without any error.
                attachment.key = (str3 = source.readString()) == null ? "" : str3;
                attachment.label = (str2 = source.readString()) == null ? "" : str2;
                attachment.description = (str = source.readString()) == null ? "" : str;
                // Malformed text makes the JSONObject constructor throw JSONException, which
                // leaves this method through rethrow.
                attachment.extras = new JSONObject((str = source.readString()) == null ? "{}" : str);
                return attachment;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }

        // Rethrows the checked JSONException without declaring it
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };
}
