package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TextResultCreator implements Parcelable.Creator {
    
    @Override
    public final Object[] newArray(int size) {
        return new ParcelableTextResult[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {

        int end = SafeParcelReader.validateObjectHeader(in);
        float flt = 0.0F;
        String s6 = null;
        String s5 = null;
        ComponentStats cn3 = null;
        ComponentStats cn2 = null;
        ComponentStats cn1 = null;
        RoutePayload[] arr = null;
        int level = 0;
        int info = 0;
        boolean flag = false;
        int int2 = 0;
        while (in.dataPosition() < end) {

            int header = in.readInt();
            switch ((char) header) {
                case '\u0002':
                    arr = SafeParcelReader.createTypedArray(in, header, RoutePayload.CREATOR);
                    break;
                case '\u0003':
                    cn1 = SafeParcelReader.createParcelable(in, header, ComponentStats.CREATOR);
                    break;
                case '\u0004':
                    cn2 = SafeParcelReader.createParcelable(in, header, ComponentStats.CREATOR);
                    break;
                case '\u0005':
                    cn3 = SafeParcelReader.createParcelable(in, header, ComponentStats.CREATOR);
                    break;
                case '\u0006':
                    s5 = SafeParcelReader.createString(in, header);
                    break;
                case '\u0007':
                    flt = SafeParcelReader.readFloat(in, header);
                    break;
                case '\u0008':
                    s6 = SafeParcelReader.createString(in, header);
                    break;
                case '\u0009':
                    info = SafeParcelReader.readInt(in, header);
                    break;
                case '\n':
                    flag = SafeParcelReader.readBoolean(in, header);
                    break;
                case '\u000B':
                    level = SafeParcelReader.readInt(in, header);
                    break;
                case '\u000C':
                    int2 = SafeParcelReader.readInt(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        ParcelableTextResult ptr = new ParcelableTextResult(arr, cn1, cn2, cn3, s5, flt, s6, info, flag, level, int2);
        return ptr;
    }
}
