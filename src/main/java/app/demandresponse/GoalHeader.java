/*
 * Pairs a heading with a value string; both fields drive equality, hashing and printing.
 */
package app.demandresponse;

import kotlin.jvm.internal.Intrinsics;

public final class GoalHeader {

    public String heading;
    public String value;

    public GoalHeader(String str, String str2) {
        // Only value is checked for null, so a GoalHeader may have a null heading but never starts
        // with a null value.
        Intrinsics.checkNotNullParameter(str2, "value");
        this.heading = str;
        this.value = str2;
    }

    @Override
    public final String toString() {
        return "GoalHeader(heading=" + this.heading + ", value=" + this.value + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoalHeader)) {
            return false;
        }
        GoalHeader other = (GoalHeader) obj;
        // Two headers are equal when their headings match, with two nulls counting as equal, and
        // their values match.
        return Intrinsics.areEqual(this.heading, other.heading) && Intrinsics.areEqual(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        // A null heading, which the constructor accepts, hashes to zero, matching the
        // null-safe comparison in equals.
        String str = this.heading;
        return ((str == null ? 0 : str.hashCode()) * 31) + this.value.hashCode();
    }
}
