/*
 * Immutable value that pairs a password-rule label with whether the current password meets that
 * rule. Equality, hash and text form are all based on both fields.
 */
package app.password;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordHint {
    public final String label;
    public final boolean requirementFulfilled;

    public PasswordHint(String label, boolean requirementFulfilled) {
        // A null label throws here at once, which is why hashCode can call label.hashCode()
        // without a null check.
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.requirementFulfilled = requirementFulfilled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordHint)) {
            return false;
        }
        PasswordHint passwordUserIdHint = (PasswordHint) obj;
        if (!Intrinsics.areEqual(label, passwordUserIdHint.label)) {
            return false;
        }
        if (requirementFulfilled != passwordUserIdHint.requirementFulfilled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int labelHash = label.hashCode();
        int fulfilledFlag = this.requirementFulfilled ? 1 : 0;
        // Standard 31-multiplier combine, with the flag adding 1 when fulfilled. For example,
        // label "A" (hash 65) gives 2015 when unfulfilled and 2016 when fulfilled.
        return ((labelHash * 31) + (fulfilledFlag != 0 ? 1 : 0));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PasswordUserIdHint(label=");
        builder.append(label);
        builder.append(", requirementFulfilled=");
        builder.append(requirementFulfilled);
        builder.append(')');
        return builder.toString();
    }
}
