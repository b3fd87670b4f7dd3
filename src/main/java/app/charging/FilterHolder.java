/*
 * Holds an optional filter selection whose label defaults to "".
 */
package app.charging;

public final class FilterHolder {
    public FilterSelection filterSelection;

    public static final class FilterSelection {
        public String label = "";
    }

    public final FilterSelection getFilterSelection() {
        // Returns null until filterSelection is assigned.
        return this.filterSelection;
    }
}
