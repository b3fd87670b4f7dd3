/*
 * Rebuilds an AccountAdapter from a Parcel in SafeParcel form: it reads field headers up to the
 * object's end, fills a BaseFragment, two strings, three typed arrays and a string array by field
 * number, skips other fields, checks the end and calls the constructor in field order.
 */
package app.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ItemRecordCreator implements Parcelable.Creator<AccountAdapter> {
    @Override // android.os.Parcelable.Creator
    public final AccountAdapter createFromParcel(Parcel parcel) {
        // Gives the absolute position where this object's data ends, which bounds the loop and the
        // final check.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        BaseFragment baseFragment = null;
        String str = null;
        String str2 = null;
        BottomSheetController[] bottomSheetControllerArr = null;
        Preconditions[] preconditionsArr = null;
        String[] strArr = null;
        AppState[] appStateArr = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field number, while each reader
            // gets the full header to find the field's length.
            switch ((char) readInt) {
                case 1:
                    baseFragment = (BaseFragment) SafeParcelReader.createParcelable(parcel, readInt, BaseFragment.CREATOR);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    // Fields 1, 4, 5 and 7 rebuild nested parcelables through each type's CREATOR,
                    // as one object for field 1 and as typed arrays for the others.
                    bottomSheetControllerArr = (BottomSheetController[]) SafeParcelReader.createTypedArray(parcel, readInt, BottomSheetController.CREATOR);
                    break;
                case 5:
                    preconditionsArr = (Preconditions[]) SafeParcelReader.createTypedArray(parcel, readInt, Preconditions.CREATOR);
                    break;
                case 6:
                    strArr = SafeParcelReader.createStringArray(parcel, readInt);
                    break;
                case 7:
                    appStateArr = (AppState[]) SafeParcelReader.createTypedArray(parcel, readInt, AppState.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if reading did not stop exactly at end; fields absent from the parcel stay null
        // and a repeated field keeps its last value.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AccountAdapter(baseFragment, str, str2, bottomSheetControllerArr, preconditionsArr, strArr, appStateArr);
    }

    @Override // android.os.Parcelable.Creator
    public final AccountAdapter[] newArray(int size) {
        return new AccountAdapter[size];
    }
}
