/*
 * Pairs a UserDetail with its list of security questions and gives value equality, hashing and a
 * readable string over both fields.
 */
package profile;

import app.core.GeneralUtils;

import java.util.ArrayList;
import java.util.Objects;

import app.model.SecurityQuestion;

public final class ProfileData {

    public UserDetail userDetail;
    public final ArrayList<SecurityQuestion> securityQuestions;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ProfileData(userDetail=").append(userDetail);
        builder.append(", securityQuestions=");
        // GeneralUtils.appendListAndChar appends the list and the closing ')' character, and its
        // result is returned as the whole string.
        return GeneralUtils.appendListAndChar(builder, securityQuestions, ')');
    }

    public ProfileData(UserDetail userDetail, ArrayList<SecurityQuestion> securityQuestions) {
        this.userDetail = userDetail;
        this.securityQuestions = securityQuestions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProfileData)) return false;

        ProfileData other2 = (ProfileData) other;
        // Objects.equals treats two null fields as equal and a single null field as unequal, so
        // equals never throws on nulls.
        if (!Objects.equals(userDetail, other2.userDetail)) return false;
        return Objects.equals(securityQuestions, other2.securityQuestions);
    }

    @Override
    public final int hashCode() {
        // The hash uses the usual 31 * first + second combination over the same two fields as
        // equals; unlike equals it calls hashCode directly, so a null field throws
        // NullPointerException.
        int i = userDetail.hashCode() * 31;
        return securityQuestions.hashCode() + i;
    }
}
