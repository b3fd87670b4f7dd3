/*
 * Immutable triple of label, value and itvString strings, compared, hashed and printed by all
 * three.
 */
package app.charging;

import java.util.Objects;

public final class UsageTopValue {
    public final String label;
    public final String value;
    public final String itvString;

    public UsageTopValue(String label, String value, String itvString) {
        this.label = label;
        this.value = value;
        this.itvString = itvString;
    }

    @Override
    public int hashCode() {
        // Each string is dereferenced here, so all three must be non-null; equals alone accepts
        // nulls through Objects.equals.
        int result = this.label.hashCode() * 31;
        result = (this.value.hashCode() + result) * 31;
        return this.itvString.hashCode() + result;
    }

    @Override
    public String toString() {
        // The printed prefix is EMUsageTopValueData rather than the class name, so searches in
        // logs must use that text.
        StringBuilder sb = new StringBuilder("EMUsageTopValueData(label=");
        sb.append(this.label);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", itvString=");
        sb.append(this.itvString);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UsageTopValue)) {
            return false;
        }
        UsageTopValue usageTopValue = (UsageTopValue) obj;
        return Objects.equals(this.label, usageTopValue.label) && Objects.equals(this.value, usageTopValue.value) && Objects.equals(this.itvString, usageTopValue.itvString);
    }
}
