/*
 * Parcelable tariff entry whose six string fields are all non-null and whose two flags mark it as
 * primary or enabled. writeToParcel and Creator.createFromParcel must use the same order: id,
 * label, rate, price, primary byte, type, user group, enabled byte. Reordering either side shifts
 * every later value into the wrong field. On reading, a null string becomes "" and any non-zero
 * byte becomes true.
 */
package app.welteren;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class TariffDetails extends TariffItem {
    /**
     * Android's Parcelable mechanism looks up this public static field named CREATOR to rebuild
     * instances.
     */
    public static final Creator CREATOR = new Creator();
    public final String id;
    public final boolean primary;
    public final String price;
    public final String rate;
    public final String tariffLabel;
    public final boolean enabled;
    public final String typeOfTariff;
    public final String userGroup;

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            String id;
            String tariffLabel;
            String rate;
            String price;
            String typeOfTariff;
            String userGroup;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readId = parcel.readString();
            String empty = "";
            // A null read back becomes "", so the constructor's non-null checks pass. Each of the
            // six strings follows the same rule.
            if (readId == null) {
                id = empty;
            } else {
                id = readId;
            }
            String readTariffLabel = parcel.readString();
            if (readTariffLabel == null) {
                tariffLabel = empty;
            } else {
                tariffLabel = readTariffLabel;
            }
            String readRate = parcel.readString();
            if (readRate == null) {
                rate = empty;
            } else {
                rate = readRate;
            }
            String readPrice = parcel.readString();
            if (readPrice == null) {
                price = empty;
            } else {
                price = readPrice;
            }
            boolean primary = false;
            // Each boolean travels as one byte. writeToParcel writes 1 or 0, and any non-zero byte
            // reads as true.
            if (parcel.readByte() != 0) {
                primary = true;
            }
            String readTypeOfTariff = parcel.readString();
            if (readTypeOfTariff == null) {
                typeOfTariff = empty;
            } else {
                typeOfTariff = readTypeOfTariff;
            }
            String readUserGroup = parcel.readString();
            if (readUserGroup == null) {
                userGroup = empty;
            } else {
                userGroup = readUserGroup;
            }
            boolean enabled = parcel.readByte() != 0;
            return new TariffDetails(id, tariffLabel, rate, price, primary, typeOfTariff, userGroup, enabled);
        }

        @Override
        public final Object[] newArray(int size) {
            // The array holds only nulls, at the requested size, for the parcel framework to fill.
            return new TariffDetails[size];
        }
    }

    @Override
    public final int describeContents() {
        // Returning 0 declares that the parcel content holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.id);
        parcel.writeString(this.tariffLabel);
        parcel.writeString(this.rate);
        parcel.writeString(this.price);
        parcel.writeByte(this.primary ? (byte) 1 : 0);
        parcel.writeString(this.typeOfTariff);
        parcel.writeString(this.userGroup);
        // isEnabled returns the enabled field, so the byte written matches what the constructor
        // stored.
        parcel.writeByte(isEnabled() ? (byte) 1 : 0);
    }

    public TariffDetails(String id, String tariffLabel, String rate, String price, boolean primary, String typeOfTariff, String userGroup, boolean enabled) {
        super();
        // A null string throws before any field is assigned. The two boolean parameters need no
        // check.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(tariffLabel, "tariffLabel");
        Intrinsics.checkNotNullParameter(rate, "rate");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(typeOfTariff, "typeOfTariff");
        Intrinsics.checkNotNullParameter(userGroup, "userGroup");
        this.id = id;
        this.tariffLabel = tariffLabel;
        this.rate = rate;
        this.price = price;
        this.primary = primary;
        this.typeOfTariff = typeOfTariff;
        this.userGroup = userGroup;
        this.enabled = enabled;
    }

    // Bit 0x10 of the mask sets the primary flag; bit 0x80 replaces the enabled argument with false.
    public TariffDetails(String id, String tariffLabel, String rate, String price, String typeOfTariff, String userGroup, boolean enabled, int mask) {
        // For example, mask 0x90 gives primary true and enabled false whatever enabled was passed,
        // while mask 0 gives primary false and keeps enabled as passed.
        this(id, tariffLabel, rate, price, (mask & 16) != 0, typeOfTariff, userGroup, (mask & 128) != 0 ? false : enabled);
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getTariffLabel() {
        return this.tariffLabel;
    }

    @Override
    public final String getPrice() {
        return this.price;
    }

    @Override
    public final String getRate() {
        return this.rate;
    }

    @Override
    public final String getTypeOfTariff() {
        return this.typeOfTariff;
    }

    @Override
    public final String getUserGroup() {
        return this.userGroup;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
