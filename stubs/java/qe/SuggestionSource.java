// Stand-in for the autocomplete library's AutocompletePresenter (com.otaliastudios.autocomplete, not served here).
package qe;

import android.content.Context;

/** Source of suggestions for a query; selectionCallback is set by the formatter it is attached to. */
public abstract class SuggestionSource {
    public final Context context;
    public SuggestionSelector.Callback selectionCallback;

    public SuggestionSource(Context context) {
        this.context = context;
    }

    /** Searches for the query; an empty query clears the suggestions. */
    public abstract void onSearch(CharSequence query);
}
