/*
 * Value holder for a registration payload: the forms, the security questions and the phone types.
 * equals compares the three lists in order with null-aware checks, and hashCode folds the three
 * list hashes together with the usual multiplier of 31. Two instances with equal lists are
 * therefore equal and get the same hash.
 */
package registration;

import java.util.ArrayList;

import app.model.PhoneType;
import app.model.SecurityQuestion;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationFormData {
    public ArrayList<RegistrationForm> registrationForms;

    public final ArrayList<SecurityQuestion> securityQuestions;

    public final ArrayList<PhoneType> phoneTypes;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegistrationFormData)) {
            return false;
        }
        RegistrationFormData registrationFormData = (RegistrationFormData) obj;
        if (!Intrinsics.areEqual(this.registrationForms, registrationFormData.registrationForms)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.securityQuestions, registrationFormData.securityQuestions)) {
            return false;
        }
        return Intrinsics.areEqual(this.phoneTypes, registrationFormData.phoneTypes);
    }

    @Override
    public final int hashCode() {
        // With list hashes a, b and c, the result is (a * 31 + b) * 31 + c.
        int hashCode = registrationForms.hashCode() * 31;
        int plus = (securityQuestions.hashCode() + hashCode) * 31;
        return phoneTypes.hashCode() + plus;
    }

    /**
     * Keeps the given list objects themselves, so later changes the caller makes to them show
     * through here.
     */
    public RegistrationFormData(ArrayList<RegistrationForm> arrayList, ArrayList<SecurityQuestion> arrayList2, ArrayList<PhoneType> arrayList3) {
        this.registrationForms = arrayList;
        this.securityQuestions = arrayList2;
        this.phoneTypes = arrayList3;
    }

    @Override
    public final String toString() {
        // Produces, for example, "RegistrationFormData(registrationForms=[...],
        // securityQuestions=[...], phoneTypes=[...])" using each list's own toString.
        StringBuilder sb = new StringBuilder();
        sb.append("RegistrationFormData(registrationForms=");
        sb.append(this.registrationForms);
        sb.append(", securityQuestions=");
        sb.append(this.securityQuestions);
        sb.append(", phoneTypes=");
        sb.append(this.phoneTypes);
        sb.append(')');
        return sb.toString();
    }
}
