/*
 * Immutable chooser option for a user role, made of a numeric id, a label and a description.
 * Through OptionItem, the id becomes the id text, the label the title, and the subtitle is always
 * empty. The role is Parcelable: writeToParcel and Creator.createFromParcel must keep the same
 * field order, int then label then description.
 */
package com.pelnelio.scm.module.guest_user.model;

import app.core.GeneralUtils;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.SharedHelpers;

import com.pelnelio.scm.application.chooser.OptionItem;

import kotlin.jvm.internal.Intrinsics;

public final class UserRole extends OptionItem {

    /**
     * Android's Parcelable mechanism looks up the static field named CREATOR to rebuild instances
     * from a Parcel.
     */
    public static final Creator CREATOR = new Creator();
    private final int roleId;
    private final String roleLabel;
    private final String roleDesc;

    @Override
    public int hashCode() {
        // Only the three fields that equals compares feed this hash, so roles that are equal also
        // hash alike.
        return this.roleDesc.hashCode() + GeneralUtils.hashCombine(this.roleLabel, this.roleId * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = SharedHelpers.builderOf("UserRole(roleId=");
        sb.append(this.roleId);
        sb.append(", roleLabel=");
        sb.append(this.roleLabel);
        sb.append(", roleDesc=");
        return GeneralUtils.appendChar(sb, this.roleDesc, ')');
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "parcel");
        // The write order here is the read order in createFromParcel; reordering either side
        // shifts every later value.
        dest.writeInt(this.roleId);
        dest.writeString(this.roleLabel);
        dest.writeString(this.roleDesc);
    }

    /**
     * Label and description must be non-null, because Intrinsics throws on null; the id may be any
     * int.
     */
    public UserRole(int roleId, String roleLabel, String roleDesc) {
        Intrinsics.checkNotNullParameter(roleLabel, "roleLabel");
        Intrinsics.checkNotNullParameter(roleDesc, "roleDesc");
        this.roleId = roleId;
        this.roleLabel = roleLabel;
        this.roleDesc = roleDesc;
    }

    @Override
    public String getIdText() {
        // For example, roleId 7 gives the id text "7".
        return String.valueOf(this.roleId);
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public String getTitle() {
        return this.roleLabel;
    }

    public final int getRoleId() {
        return this.roleId;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled content holds no file descriptors.
        return 0;
    }

    public final String getRoleLabel() {
        return this.roleLabel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserRole)) {
            return false;
        }
        UserRole userRole = (UserRole) other;
        if (this.roleId != userRole.roleId) {
            return false;
        }
        // Intrinsics.areEqual is a null-tolerant equals, so this comparison never throws.
        if (!Intrinsics.areEqual(this.roleLabel, userRole.roleLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roleDesc, userRole.roleDesc)) {
            return false;
        }
        return true;
    }

    public static final class Creator implements Parcelable.Creator<UserRole> {
        @Override
        public UserRole createFromParcel(Parcel source) {
            String label;
            String desc;
            Intrinsics.checkNotNullParameter(source, "parcel");
            int readInt = source.readInt();
            String readLabel = source.readString();
            // A null string read from the parcel becomes "", so the constructor's non-null checks
            // never throw while the parcel is rebuilt.
            if (readLabel == null) {
                label = "";
            } else {
                label = readLabel;
            }
            String readDesc = source.readString();
            if (readDesc == null) {
                desc = "";
            } else {
                desc = readDesc;
            }
            return new UserRole(readInt, label, desc);
        }

        @Override
        public UserRole[] newArray(int size) {
            // The array comes back filled with nulls; Parcel uses it when it reads arrays of
            // roles.
            return new UserRole[size];
        }
    }
}
