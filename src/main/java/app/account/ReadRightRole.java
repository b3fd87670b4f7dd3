/*
 * Pairs a role ID with a right name; UtilityConfig's parser fills both from each
 * GetReadRightRoleData entry, and missing keys leave 0 and an empty string.
 */
package app.account;

import com.google.gson.annotations.SerializedName;

public final class ReadRightRole {

    @SerializedName("RightName")
    private String rightName = "";

    @SerializedName("RoleID")
    private int roleId;

    public final String getRightName() {
        return rightName;
    }

    public final int getRoleId() {
        return roleId;
    }

    public final void setRightName(String s) {
        rightName = s;
    }

    public final void setRoleId(int i) {
        roleId = i;
    }
}
