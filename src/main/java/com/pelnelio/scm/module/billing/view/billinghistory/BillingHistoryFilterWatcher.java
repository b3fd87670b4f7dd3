/*
 * Listens for text changes and resets the filter dialog's "to" date input, re-enabling it and
 * clearing its text, when the new text passes AppUtils.hasValue or equals the dialog's
 * fromDateText ignoring case. The before and after callbacks do nothing.
 */
package com.pelnelio.scm.module.billing.view.billinghistory;

import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.TextWatcher;

import app.account.model.InputItem;


import app.util2.AppUtils;

public final class BillingHistoryFilterWatcher implements TextWatcher {
    /**
     * Dialog whose fromDateText and toDatePicker fields are read on every change.
     */
    public final BillingHistoryFilterDialog dialog;

    public BillingHistoryFilterWatcher(BillingHistoryFilterDialog billingHistoryFilterDialog) {
        this.dialog = billingHistoryFilterDialog;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
        String text;
        // A null sequence becomes an empty string, so both checks below always get a non-null
        // value.
        if (charSequence == null || (text = charSequence.toString()) == null) {
            text = "";
        }
        // Both checks are evaluated; either one resets the "to" date input
        if (AppUtils.hasValue(text) | StringsKt.equals(text, this.dialog.fromDateText, true)) {
            // toDatePicker may be null; each use is guarded, so a missing input is skipped
            // silently.
            InputItem inputItem = this.dialog.toDatePicker;
            if (inputItem != null) {
                inputItem.setEnabled(true);
            }
            InputItem inputItem2 = this.dialog.toDatePicker;
            if (inputItem2 != null) {
                inputItem2.setLayoutText("");
            }
        }
    }
}
