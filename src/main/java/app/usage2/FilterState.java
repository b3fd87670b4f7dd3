/*
 * Holds filter options as string pairs, the chosen pair, and a date selection that must be
 * assigned before it is read.
 */
package app.usage2;

import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class FilterState {

    public ArrayList<StringPair> items = new ArrayList<>();
    public StringPair selected;
    public FilterSelection filterSelection;

    /**
     * Throws UninitializedPropertyAccessException when filterSelection has not been assigned yet,
     * instead of returning null.
     */
    public final FilterSelection getFilterSelection() {
        FilterSelection filterSelection = this.filterSelection;
        if (filterSelection != null) {
            return filterSelection;
        }
        Intrinsics.throwUninitializedPropertyAccessException("filterSelection");
        throw null;
    }

    /**
     * Rejects a null list; the list is stored as given.
     */
    public final void setItems(ArrayList<StringPair> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.items = arrayList;
    }

    public static final class FilterSelection {

        public Date date;

    }
}
