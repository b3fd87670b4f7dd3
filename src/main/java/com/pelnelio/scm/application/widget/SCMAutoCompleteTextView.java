/*
 * An auto-complete field styled from XML. Outside the layout editor it reads a label key at
 * attribute index 2, sets its text through ThemeUtils.applyLocalizedText, and then lets
 * AttributeHelper apply the remaining attributes before the array is recycled. The integer
 * setMLKey overload first resolves a string resource, and disabling dims the view to half opacity.
 */
package com.pelnelio.scm.application.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import resources.StyleableAttrs;

import app.util2.ThemeUtils;

import com.pelnelio.scm.application.GlobalAccess;

import kotlin.jvm.internal.Intrinsics;

import styling.AttributeHelper;

public final class SCMAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public SCMAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");

        // In the layout editor the attribute and theme lookups below are skipped entirely.
        if (isInEditMode()) {
            return;
        }

        if (!isInEditMode()) {
            TypedArray attributeArray = context.obtainStyledAttributes(attrs, StyleableAttrs.scmAutoCompleteAttrs);
            Intrinsics.checkNotNullExpressionValue(attributeArray, "context.obtainStyledAttr\u2026.SCMAutoCompleteTextView)");

            String str = attributeArray.getString(2);
            Intrinsics.checkNotNullParameter("MLKey: " + str, "msg");
            GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
            Intrinsics.checkNotNull(GlobalAccess.appContext);
            setMLKey(str);
            // Must run before recycle, because the helper reads from the same attribute array.
            AttributeHelper.applyAttributes(this, attributeArray);

            attributeArray.recycle();
        }
    }

    @Override
    public void setEnabled(boolean value) {
        if (value) {
            setAlpha(1.0f);
        } else {
            setAlpha(0.5f);
        }
        super.setEnabled(value);
    }

    public void setMLKey(String key) {
        ThemeUtils.INSTANCE.applyLocalizedText(this, key);
    }

    public void setMLKey(int key) {
        setMLKey(getContext().getString(key));
    }
}
