/*
 * Wraps a single key string as a value object whose equality and hash depend only on that key.
 */
package app.booking3;

import app.core.GeneralUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FilterFacilityType {
    public String key;

    public FilterFacilityType(String key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterFacilityType)) {
            return false;
        }
        FilterFacilityType item = (FilterFacilityType) obj;
        // Intrinsics.areEqual compares null-safely, so two instances with null keys are equal.
        if (!Intrinsics.areEqual(this.key, item.key)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The key must be non-null here, or hashing throws a NullPointerException.
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("FilterFacilityType(key=");
        return GeneralUtils.appendChar(stringBuilder, this.key, ')');
    }
}
