/*
 * Compound input widget that, while reading its XML attributes, inflates the child layout picked
 * by resolveLayoutId, adds it to itself, then applies the exSCMEditTextAttrs styled values to
 * itself through AttributeHelper.
 */
package com.pelnelio.scm.application.widget.text_input_layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import app.account.model.PlaceholderInputLayout;
import styling.AttributeHelper;
import resources.StyleableAttrs;

public final class ExSCMEditText extends PlaceholderInputLayout {
    @Override
    public final void readAttributes(Context context, AttributeSet attributeSet) {
        super.readAttributes(context, attributeSet);
        // Inflated with no parent, so the child gets default layout params when addView attaches
        // it.
        addView(View.inflate(context, resolveLayoutId(context, attributeSet), null));
        // Styled attributes are not applied in the layout editor preview
        if (!isInEditMode()) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.exSCMEditTextAttrs, 0, 0);
            AttributeHelper.applyAttributes(this, obtainStyledAttributes);
            // recycle must come after applyAttributes, since a recycled TypedArray can no longer
            // be read.
            obtainStyledAttributes.recycle();
        }
    }

    public ExSCMEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
