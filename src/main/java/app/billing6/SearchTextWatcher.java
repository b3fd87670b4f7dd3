/*
 * Watches a text field on the billing history screen and, on each text change, re-enables the
 * fragment's input item and clears its layout text when the new text has a value or equals the
 * fragment's fromDate ignoring case. Only onTextChanged does any work; the other two callbacks are
 * empty.
 */
package app.billing6;

import history.BillingHistoryListFragment;
import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.TextWatcher;


import app.account.model.InputItem;
import app.util2.AppUtils;

public final class SearchTextWatcher implements TextWatcher {

    public final BillingHistoryListFragment this$0;

    public SearchTextWatcher(BillingHistoryListFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
    }

    @Override
    public final void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        String str;
        // A null CharSequence is treated as empty text.
        if (p0 == null || (str = p0.toString()) == null) {
            str = "";
        }
        boolean hasValue = AppUtils.hasValue(str);
        // The non-short-circuit | evaluates both tests; either one being true is enough.
        if (StringsKt.equals(str, this.this$0.fromDate, true) | hasValue) {
            // inputItem is read and null-checked separately for each call, so a missing item skips
            // both updates.
            InputItem inputItem = this.this$0.inputItem;
            if (inputItem != null) {
                inputItem.setEnabled(true);
            }
            InputItem inputItem2 = this.this$0.inputItem;
            if (inputItem2 != null) {
                inputItem2.setLayoutText("");
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable p0) {
    }
}
