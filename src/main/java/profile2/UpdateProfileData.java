/*
 * Value holder for profile update fields, with equals, hashCode and toString over all six fields.
 * name and email are checked non-null at construction; city, state, pinCode and gstIn may be null.
 * equals compares the fields with the null-safe Intrinsics.areEqual. The fields are public and
 * mutable, so changing one after an instance is used as a hash key changes its hashCode.
 */
package profile2;

import android.support.v4.media.SharedHelpers;

import kotlin.jvm.internal.Intrinsics;
import app.core.GeneralUtils;

public final class UpdateProfileData {
    public String city;

    public String pinCode;

    public String email;

    public String state;

    public String name;
    public String gstIn;

    public UpdateProfileData(String str, String str2, String str3, String str4, String str5, String str6) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "email");
        this.name = str;
        this.email = str2;
        this.city = str3;
        this.state = str4;
        this.pinCode = str5;
        this.gstIn = str6;
    }

    @Override
    public final int hashCode() {
        // name is dereferenced directly, relying on the constructor's non-null check. The other
        // fields are folded in through GeneralUtils.hashCombine in the order email, city, state,
        // pinCode, and gstIn is added last.
        int hashCode = this.name.hashCode() * 31;
        int emailHash = GeneralUtils.hashCombine(this.email, hashCode, 31);
        int cityHash = GeneralUtils.hashCombine(this.city, emailHash, 31);
        int stateHash = GeneralUtils.hashCombine(this.state, cityHash, 31);
        int pinCodeHash = GeneralUtils.hashCombine(this.pinCode, stateHash, 31);
        // A null gstIn contributes 0 to the hash.
        return (this.gstIn == null ? 0 : this.gstIn.hashCode()) + pinCodeHash;
    }

    @Override
    public final String toString() {
        // The output starts with "UpdateProfileData(name=". A null city, state or pinCode appears
        // as "null" through StringBuilder.append.
        return GeneralUtils.appendChar(SharedHelpers.builderOf("UpdateProfileData(name=").append(this.name).append(", email=").append(this.email)
                .append(", city=").append(this.city).append(", state=").append(this.state).append(", pinCode=")
                .append(this.pinCode).append(", GSTIn="), this.gstIn, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        // Same-reference shortcut. Otherwise the six fields are compared in the order the hash
        // uses, and the first difference returns false at once.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateProfileData)) {
            return false;
        }
        UpdateProfileData updateProfileData = (UpdateProfileData) obj;
        if (!Intrinsics.areEqual(this.name, updateProfileData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, updateProfileData.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, updateProfileData.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, updateProfileData.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pinCode, updateProfileData.pinCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.gstIn, updateProfileData.gstIn);
    }
}
