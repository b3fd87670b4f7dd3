package filter;

/**
 * Told which usage filter option the user tapped in the filter list.
 */
public interface FilterSelectionListener {
    /**
     * Receives the tapped option itself, not its position in the list.
     */
    void onFilterSelected(UsageFilterItem item);
}
