// Stand-in for the autocomplete library's presenter click provider (com.otaliastudios.autocomplete, not served here).
package qe;

/** Holder of the callback a presenter hands its picked items to. */
public final class SuggestionSelector {
    private SuggestionSelector() {
    }

    /** Receives the items picked in a presenter's list. */
    public interface Callback {
    }
}
