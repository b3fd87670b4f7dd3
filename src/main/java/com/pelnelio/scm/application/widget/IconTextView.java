/*
 * A text view that shows icon glyphs from the app's icon font. Outside the layout editor, the
 * constructor reads an optional label key at attribute index 0 and sets the content description
 * from LabelProvider. It then loads the font from getFontResource while keeping the current style,
 * swaps a theme or button text colour for the themed one, and gives clickable views a default
 * background. Icons are set as text, either directly or from a string resource, and disabling the
 * view dims it to half opacity.
 */
package com.pelnelio.scm.application.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui2.FontCache;

import resources.StyleableAttrs;

import labels.LabelProvider;

import app.util2.AppUtils;
import app.util2.ThemeUtils;

import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

import app.font.FontLoader;

public class IconTextView extends AppCompatTextView {
    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");


        if (!isInEditMode()) {
            TypedArray attributeArray = context.obtainStyledAttributes(attrs, StyleableAttrs.mlKeyAttrs);
            Intrinsics.checkNotNullExpressionValue(attributeArray, "context.obtainStyledAttr\u2026R.styleable.IconTextView)");

            // The key sits at index 0 of StyleableAttrs.mlKeyAttrs; the array is recycled right
            // away because nothing later reads it.
            if (attributeArray.hasValue(0)) {
                setContentDescription(attributeArray.getString(0));
            }
            attributeArray.recycle();

            // Keeps the bold or italic style from the XML typeface; 0 is the normal style when
            // there is no typeface.
            int style = getTypeface() != null ? getTypeface().getStyle() : 0;

            setTypeface(FontLoader.loadFont(context, getFontResource()), style);

            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            if (themeUtils.isThemeOrButtonColor(getCurrentTextColor())) {
                themeUtils.applyTextColor(themeUtils.getThemeOrButtonColor(getCurrentTextColor()), this);
            }


            if (isClickable()) {
                setBackgroundResource(R.drawable.action_text_bg);
            }
        }
    }

    /**
     * The description is replaced by the label for the key only when AppUtils.hasValue accepts the
     * key.
     */
    private final void setContentDescription(String key) {
        if (AppUtils.hasValue(key)) {
            Intrinsics.checkNotNull(key);
            setContentDescription((CharSequence) LabelProvider.getControlLabel(key));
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

    public void setIcon(int icon) {
        String t = getContext().getString(icon);
        Intrinsics.checkNotNullExpressionValue(t, "context.getString(icon)");
        setIcon(t);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // The default background is added only when a listener is set and no background exists, so
        // a custom background set earlier is kept.
        if (onClickListener != null && getBackground() == null) {
            setBackgroundResource(R.drawable.action_text_bg);
        }
        super.setOnClickListener(onClickListener);
    }

    public void setIcon(String icon) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        setText(icon);
    }


    /**
     * Public and overridable, so a subclass can supply another font; this one returns
     * R.font.scmfonts_10.
     */
    public int getFontResource() {
        FontCache companion = FontCache.instance;
        return R.font.scmfonts_10;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
