/*
 * Immutable value that pairs a connector name with a standard. Equality, hashing and the text form
 * are all based on both fields.
 */
package app.booking3;

import kotlin.jvm.internal.Intrinsics;

public final class FilterConnector {
    public final String connectorName;
    public final String connectorStandard;

    public FilterConnector(String connectorName, String connectorStandard) {
        this.connectorName = connectorName;
        this.connectorStandard = connectorStandard;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The printed prefix is FilterConnectorType, which differs from the class name.
        builder.append("FilterConnectorType(connectorName=");
        builder.append(connectorName);
        builder.append(", connectorStandard=");
        builder.append(connectorStandard);
        builder.append(')');
        return builder.toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterConnector)) {
            return false;
        }
        FilterConnector filterConnector = (FilterConnector) obj;
        // Intrinsics.areEqual treats two nulls as equal, so equals accepts null fields.
        if (!Intrinsics.areEqual(connectorName, filterConnector.connectorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(connectorStandard, filterConnector.connectorStandard)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Calls hashCode on both fields directly, so both must be non-null. Example: a name hash
        // of 5 and a standard hash of 7 give 5*31+7 = 162.
        int hashCode = connectorName.hashCode() * 31;
        return connectorStandard.hashCode() + hashCode;
    }
}
