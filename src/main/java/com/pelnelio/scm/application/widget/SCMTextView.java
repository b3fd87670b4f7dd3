/*
 * A text view that, outside the layout editor's preview, takes a localization key from its XML
 * attributes and hands it to ThemeUtils to set its text. It then applies styling attributes, a
 * theme text color, a clickable foreground and, for Arabic, start alignment. All of this runs once
 * in the constructor, and the setters below re-apply the key, the disabled dimming and the
 * foreground later.
 */
package com.pelnelio.scm.application.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelnelio.scm.application.GlobalAccess;

import app.config2.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

import resources.StyleableAttrs;

import styling.AttributeHelper;

import app.util2.AppUtils;
import app.util2.ThemeUtils;

/**
 * A customizable text view.
 * Fetch the corresponding mlkey from the XML attributes if set, and apply the theme text color
 * when the current text color is a theme color.
 */

public class SCMTextView extends AppCompatTextView {

    public SCMTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // The preview stops here, so no attribute, theme or preference lookups run in it.
        if (isInEditMode()) {
            return;
        }

        if (!isInEditMode()) {
            TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.SCMTextView);
                Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttr… R.styleable.SCMTextView)");

            // Index 2 of the SCMTextView styleable holds the key; an unset attribute yields null.
            String MLKey = array.getString(2);

            Intrinsics.checkNotNullParameter("MLKey: " + MLKey, "msg");

            GlobalAccess.GlobalAccessCompanion globalAccess = GlobalAccess.Companion;
            // Throws NullPointerException if the global instance is not set up before inflation.
            Intrinsics.checkNotNull(GlobalAccess.instance);

            // Set text mlkey from xml.
            setMLKey(MLKey);
            AttributeHelper.applyAttributes(this, array);
            // Recycled only after AttributeHelper has read from it.
            array.recycle();


            ThemeUtils colorTheme = ThemeUtils.instance;
            if (colorTheme.isThemeOrButtonColor(getCurrentTextColor())) {
                colorTheme.applyThemeTextColor(this);
            }
            if (isClickable()) {
                AppUtils.applyPrimaryForeground(this);
            }


            // Defaults to EN. Start alignment applies only when neither gravity axis is centered:
            // TOP|START qualifies, but CENTER_VERTICAL|START does not.
            String language = (String) PreferenceStore.getValue("com.pelnelio.scm.language_code", "EN");
            if (Intrinsics.areEqual(language, "AR")) {
                int gravity = getGravity();
                if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) != Gravity.CENTER_HORIZONTAL &&
                        (gravity & Gravity.VERTICAL_GRAVITY_MASK) != Gravity.CENTER_VERTICAL) {
                    setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
                }
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            // Disabled views draw at half opacity.
            setAlpha(1);
        } else {
            setAlpha(0.5f);
        }
        super.setEnabled(enabled);
    }

    public void setMLKey(String No_MLKey) {
        ThemeUtils.instance.applyLocalizedText(this, No_MLKey);
    }

    public void setMLKey(int res) {
        setMLKey(getContext().getString(res));
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // A null listener leaves any foreground applied earlier in place.
        if (l != null) {
            AppUtils.applyPrimaryForeground(this);
        }
    }
}
