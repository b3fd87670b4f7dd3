/*
 * Holds one point of a usage series. Its colour is either the one the server sent or a fixed
 * colour picked by its type.
 */
package app.usage2;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class UsageEntry {

    public static final UsageEntryParser parser = new UsageEntryParser();
    public String usageDate = "";
    public String totalUsages = "";
    public String color = "";
    public String type = "";

    /**
     * An explicit colour wins. Otherwise type "Actual" gives #E9CC57 and any other type, such as
     * "Expected", gives #EA557B.
     */
    public final String getColor() {
        String string;
        if (AppUtils.hasValue(color)) {
            string = color;
        } else if (Intrinsics.areEqual(type, "Actual")) {
            string = "#E9CC57";
        } else {
            string = "#EA557B";
        }
        return string;
    }

    public static final class UsageEntryParser {
    }
}
