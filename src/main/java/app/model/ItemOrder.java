package app.model;

import v.d_2;

import java.util.ArrayList;

public interface ItemOrder {
    ItemOrderDefaults defaults = ItemOrderDefaults.instance;

    public final class ItemOrderDefaults {
        public static final ItemOrderDefaults instance = new ItemOrderDefaults();
        /**
         * Default ordering of item ids, used as given: 3, 2, 1, 5, 6, 4.
         */
        public static final ArrayList<Integer> defaultOrder = d_2.a(new Integer[]{3, 2, 1, 5, 6, 4});
    }
}
