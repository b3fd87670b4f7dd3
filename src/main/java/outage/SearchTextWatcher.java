/*
 * Watches search-field edits: onTextChanged turns the new text into a string, using "" for null,
 * and passes it to AppUtils.isEmptyValue. The other two callbacks do nothing.
 */
package outage;

import android.text.Editable;
import android.text.TextWatcher;

import app.util2.AppUtils;

public final class SearchTextWatcher implements TextWatcher {
    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String text;
        if (charSequence == null || (text = charSequence.toString()) == null) {
            text = "";
        }
        AppUtils.isEmptyValue(text);
    }
}
