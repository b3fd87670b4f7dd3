// Stand-in for the autocomplete library's AutocompleteCallback (com.otaliastudios.autocomplete, not served here).
package qe;

import android.text.Editable;

/** Told when a suggestion is picked and when the suggestion list is shown or dismissed. */
public interface TextChangeListener<T> {
    void onItemSelected(Editable editable, T item);

    void onFocusChanged(boolean shown);
}
