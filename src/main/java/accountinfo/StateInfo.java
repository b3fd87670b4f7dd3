package accountinfo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One state of the state list ("Data" of the state-list body): its code, shown in the state
 * chooser, and its data, the state id and code joined by "|".
 */
public final class StateInfo implements Parcelable {
    public static final Creator CREATOR = new Creator();

    public String stateCode;
    public String stateData;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match createFromParcel: code first, then data.
        dest.writeString(stateCode);
        dest.writeString(stateData);
    }

    public static final class Creator implements Parcelable.Creator<StateInfo> {
        /** Reads one entry of the state list. */
        public StateInfo parse(JSONObject json) {
            // Missing keys give empty strings, so a blank entry still yields a StateInfo rather
            // than null fields.
            StateInfo state = new StateInfo();
            state.stateCode = json.optString("StateCode");
            // stateData is kept whole. Splitting it at "|" into id and code is left to its
            // readers.
            state.stateData = json.optString("StateData");
            return state;
        }

        @Override
        public StateInfo createFromParcel(Parcel source) {
            StateInfo state = new StateInfo();
            state.stateCode = source.readString();
            state.stateData = source.readString();
            return state;
        }

        @Override
        public StateInfo[] newArray(int size) {
            return new StateInfo[size];
        }
    }
}
