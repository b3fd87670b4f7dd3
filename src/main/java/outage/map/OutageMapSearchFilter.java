package outage.map;

/**
 * A map of the outage screen that can be searched: it tells whether it shows the current
 * outages (true) or the planned ones (false).
 */
public interface OutageMapSearchFilter {
    /**
     * Lets a search tell which of the two outage lists the map is showing.
     */
    boolean isCurrentTab();
}
