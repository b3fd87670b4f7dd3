/*
 * Shows the host fragment's full FAQ list again whenever AppUtils.isEmptyValue judges the watched
 * text empty; the other two callbacks do nothing.
 */
package app.contactsupport;

import android.text.Editable;
import android.text.TextWatcher;

import app.util2.AppUtils;

public final class InputWatcher implements TextWatcher {
    public final FaqFragment host;

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Null text is passed as an empty string, so it is checked the same way as cleared input.
        if (AppUtils.isEmptyValue(charSequence == null ? "" : charSequence.toString())) {
            host.showFaqs(host.faqList);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    public InputWatcher(FaqFragment faqFragment) {
        host = faqFragment;
    }
}
