/*
 * Holds an immutable pair of a details-present flag and a policy text, with value equality over
 * both fields. equals and hashCode read the same two fields, so equal instances get equal hashes,
 * and toString prints both.
 */
package app.booking2;

import java.util.Objects;

public final class BookSlotPolicies {

    public final boolean isDetailsPresent;

    public final String policyString;

    public BookSlotPolicies(boolean isDetailsPresent, String policyString) {
        this.isDetailsPresent = isDetailsPresent;
        this.policyString = policyString;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookSlotPolicies)) {
            return false;
        }
        BookSlotPolicies bookSlotPolicies = (BookSlotPolicies) obj;
        if (this.isDetailsPresent != bookSlotPolicies.isDetailsPresent) {
            return false;
        }
        if (!Objects.equals(this.policyString, bookSlotPolicies.policyString)) {
            return false;
        }
        return true;
    }

    /**
     * Maps the flag to 0 or 1, multiplies it by 31 and adds the text's hash; for example false
     * with "ab" gives 0 + 3105 = 3105.
     */
    public int hashCode() {
        boolean detailsPresent = this.isDetailsPresent;
        int i = 0;
        if (detailsPresent) {
            i = 1;
        }
        return (i * 31) + this.policyString.hashCode();
    }

    public String toString() {
        return "BookSlotPolicies(isDetailsPresent=" + this.isDetailsPresent + ", policyString=" + this.policyString + ')';
    }
}
