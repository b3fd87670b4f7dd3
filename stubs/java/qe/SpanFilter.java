// Stand-in for the autocomplete library's AutocompletePolicy (com.otaliastudios.autocomplete, not served here).
package qe;

import android.text.Spannable;

/** Decides when the typed text is a query (isValid) and which part of it is searched (filterText). */
public interface SpanFilter {
    CharSequence filterText(Spannable text);

    void onTextChanged(Spannable text);

    boolean isValid(Spannable text);
}
