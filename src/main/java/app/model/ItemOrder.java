/*
 * Exposes, through the interface constant defaults, a singleton holder whose static list gives a
 * default order of 3, 2, 1, 5, 6, 4.
 */
package app.model;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public interface ItemOrder {
    ItemOrderDefaults defaults = ItemOrderDefaults.instance;

    public final class ItemOrderDefaults {
        public static final ItemOrderDefaults instance = new ItemOrderDefaults();
        public static final ArrayList<Integer> defaultOrder = CollectionsKt.arrayListOf(new Integer[]{3, 2, 1, 5, 6, 4});
    }
}
