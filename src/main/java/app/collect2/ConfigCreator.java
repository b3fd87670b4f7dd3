package app.collect2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.w(parcel);
        int preferences = 0;
        int contrastLevel = 0;
        float flashIntensity = Float.MAX_VALUE;
        float vibrationIntensity = Float.MAX_VALUE;
        float accuracy = Float.MAX_VALUE;
        float blurThreshold = 0.0f;
        float warmth = 0.0f;
        float hueOffset = 0.0f;
        float originalZoom = 0.0f;
        float negative = 0.0f;
        float sharpness = 0.0f;
        float gpsWeight = 0.0f;
        float candidate = -1.0f;
        FaceLandmark[] landmarks = null;
        FacePoints[] facePoints = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    preferences = SafeParcelReader.r(parcel, header);
                    break;
                case '\u0002':
                    contrastLevel = SafeParcelReader.r(parcel, header);
                    break;
                case '\u0003':
                    blurThreshold = SafeParcelReader.o(parcel, header);
                    break;
                case '\u0004':
                    warmth = SafeParcelReader.o(parcel, header);
                    break;
                case '\u0005':
                    hueOffset = SafeParcelReader.o(parcel, header);
                    break;
                case '\u0006':
                    originalZoom = SafeParcelReader.o(parcel, header);
                    break;
                case '\u0007':
                    flashIntensity = SafeParcelReader.o(parcel, header);
                    break;
                case '\b':
                    vibrationIntensity = SafeParcelReader.o(parcel, header);
                    break;
                case '\t':
                    landmarks = SafeParcelReader.i(parcel, header, FaceLandmark.CREATOR);
                    break;
                case '\n':
                    negative = SafeParcelReader.o(parcel, header);
                    break;
                case '\u000b':
                    sharpness = SafeParcelReader.o(parcel, header);
                    break;
                case '\f':
                    gpsWeight = SafeParcelReader.o(parcel, header);
                    break;
                case '\r':
                    facePoints = SafeParcelReader.i(parcel, header, FacePoints.CREATOR);
                    break;
                case '\u000e':
                    accuracy = SafeParcelReader.o(parcel, header);
                    break;
                case '\u000f':
                    candidate = SafeParcelReader.o(parcel, header);
                    break;
                default:
                    SafeParcelReader.v(parcel, header);
            }
        }
        SafeParcelReader.k(parcel, end);
        Config config = new Config(preferences, contrastLevel, blurThreshold, warmth, hueOffset, originalZoom, flashIntensity, vibrationIntensity, accuracy, landmarks, negative, sharpness, gpsWeight, facePoints, candidate);
        return config;
    }

    @Override
    public final Object[] newArray(int size) {
        return new Config[size];
    }
}
