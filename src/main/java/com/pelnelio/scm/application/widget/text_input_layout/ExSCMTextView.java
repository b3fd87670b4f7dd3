/*
 * Compound display widget that, while reading its XML attributes, inflates the layout chosen by
 * resolveLayoutId into itself, clears any text, and applies the exSCMTextViewAttrs styled values
 * through AttributeHelper.
 */
package com.pelnelio.scm.application.widget.text_input_layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import app.account.model.PlaceholderInputLayout;
import styling.AttributeHelper;
import resources.StyleableAttrs;

public final class ExSCMTextView extends PlaceholderInputLayout {
    @Override
    public final void readAttributes(Context context, AttributeSet attributeSet) {
        super.readAttributes(context, attributeSet);
        addView(View.inflate(context, resolveLayoutId(context, attributeSet), null));
        // clearText runs before the styled attributes are applied, so it cannot undo anything they
        // set.
        clearText();
        // Styled attributes are not applied in the layout editor preview
        if (!isInEditMode()) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.exSCMTextViewAttrs, 0, 0);
            AttributeHelper.applyAttributes(this, obtainStyledAttributes);
            // Recycled only after AttributeHelper has finished reading the values.
            obtainStyledAttributes.recycle();
        }
    }

    public ExSCMTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
