/*
 * Keeps two static lists of profile type names, generalTypes and housingTypes, filled once when
 * the class loads.
 */
package app.profile2;

import java.util.ArrayList;

import app.collections.ListUtils;

public final class ProfileTypeLists {
    public static final Placeholder placeholder = new Placeholder();
    public static final ArrayList<String> generalTypes = ListUtils.toArrayList(new String[]{"PUBLIC", "HOME", "GUEST"});
    public static final ArrayList<String> housingTypes;

    static {
        // these lists are built but not kept
        ListUtils.toArrayList(new String[]{"CORPORATE", "FLEET", "PUBLIC"});
        // HOME appears in both generalTypes and housingTypes, so one type name can belong to more
        // than one list.
        housingTypes = ListUtils.toArrayList(new String[]{"HOME", "HOUSING_SOCIETY"});
        ListUtils.toArrayList(new String[]{"PUBLIC", "HOME", "HOUSING_SOCIETY"});
    }

    public static final class Placeholder {
    }
}
