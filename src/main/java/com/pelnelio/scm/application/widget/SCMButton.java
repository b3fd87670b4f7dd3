/*
 * A themed button whose colours, font, label and shape come from XML attributes and the app theme.
 * The constructor reads the attributes in order: label key and optional icon prefix, font style,
 * caps, the outlined flag, fill, stroke and accent colours, stroke width, icon position and
 * padding, and minimum height. It then builds the state background through
 * ThemeUtils.setStateBackground. setMLKey sets the localized text and, when a prefix exists, draws
 * that prefix in the icon font ahead of the label. With icon position 1 and no padding given, the
 * padding becomes half the height once the size is known.
 */
package com.pelnelio.scm.application.widget;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.ui2.FontCache;

import app.text.FontSpan;

import resources.StyleableAttrs;

import app.util2.AppUtils;
import app.util2.ThemeUtils;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;


import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import app.font.FontLoader;

public final class SCMButton extends AppCompatButton {
    public String prefixText = "";
    public int fillColor;
    public int strokeColor;
    public int strokeWidth;
    public int accentColor;
    public int iconPosition;
    public int iconPadding;
    public boolean outlined;

    public SCMButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");

        if (!isInEditMode()) {
            TypedArray attributeArray = context.obtainStyledAttributes(attrs, StyleableAttrs.scmButtonAttrs);
            Intrinsics.checkNotNullExpressionValue(attributeArray, "context.obtainStyledAttr\u2026s, R.styleable.SCMButton)");
            String key = attributeArray.getString(13);
            String prefix = attributeArray.getString(11);
            // prefixText has to be set before setMLKey runs, because setMLKey reads it to build
            // the prefixed label.
            prefixText = prefix != null ? prefix : "";
            Intrinsics.checkNotNullParameter("MLKey: " + key, "msg");
            GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
            Intrinsics.checkNotNull(GlobalAccess.appContext);
            setMLKey(key);
            int style = attributeArray.getInt(0, 0);
            FontCache companion2 = FontCache.instance;
            // The font is looked up by key 20 in FontCache.fontIds and applied with the style read
            // from index 0; checkNotNull throws if that key is absent.
            Integer num = FontCache.fontIds.get(20);
            Intrinsics.checkNotNull(num);
            int fontResource = num.intValue();
            HashMap<Integer, Integer> hashMap = FontCache.fontIds;
            if (hashMap.containsValue(Integer.valueOf(fontResource))) {
                setTypeface(FontLoader.loadFont(getContext(), fontResource), style);
            }
            setAllCaps(attributeArray.getBoolean(2, true));
            outlined = attributeArray.getBoolean(4, false);
            fillColor = attributeArray.getColor(6, Color.parseColor(ThemeUtils.INSTANCE.getButtonColor()));
            // Outlined buttons replace the fill with ThemeUtils.withAlpha(0, .1f), and their
            // stroke defaults to the theme colour at alpha .2.
            if (outlined) {
                int themeColor = Color.parseColor(ThemeUtils.INSTANCE.getThemeColor());
                ThemeUtils companion3 = ThemeUtils.INSTANCE;
                fillColor = companion3.withAlpha(0, .1f);
                strokeColor = attributeArray.getColor(7, companion3.withAlpha(themeColor, .2f));
            } else {
                ThemeUtils companion4 = ThemeUtils.INSTANCE;
                // For a filled button the default stroke depends on the fill: a light fill gets
                // -1, which is white, at alpha .4, and a dark fill gets black at alpha .2.
                strokeColor = attributeArray.getColor(7, companion4.withAlpha(companion4.isLightColor(fillColor) ? -1 : Color.BLACK, companion4.isLightColor(fillColor) ? .4f : .2f));
            }
            // Stroke width in pixels, truncated to an int; 0 when the attribute is not set.
            strokeWidth = (int) attributeArray.getDimension(9, 0f);
            accentColor = attributeArray.getColor(8, Color.parseColor(ThemeUtils.INSTANCE.getButtonColor()));
            setButtonStyle(attributeArray);
            // -1 means the XML gave no value, so the setMinHeight override below falls back to the
            // 48dp dimension.
            setMinHeight(attributeArray.getDimensionPixelSize(1, -1));
            attributeArray.recycle();
            if (outlined) {
                if (ThemeUtils.INSTANCE.isThemeOrButtonColor(getCurrentTextColor())) {
                    ThemeUtils.INSTANCE.adjustTextColor(ThemeUtils.INSTANCE.getThemeOrButtonColor(getCurrentTextColor()));
                }
            } else {
                if (ThemeUtils.INSTANCE.isThemeOrButtonColor(getCurrentTextColor())) {
                    ThemeUtils.INSTANCE.applyThemeTextColor(this);
                }
            }

            ThemeUtils.INSTANCE.setStateBackground(this, fillColor, strokeColor, strokeWidth, accentColor, iconPadding);
        }
    }

    /**
     * Icon position 1 reads the padding with a default of 0, so that onSizeChanged can fill it in
     * later. Position 2 defaults to the 4dp margin, and any other position leaves iconPadding at
     * 0.
     */
    private final void setButtonStyle(TypedArray array) {
        int i = array.getInt(10, 0);
        iconPosition = i;
        if (i != 1) {
            if (i == 2) {
                iconPadding = (int) array.getDimension(5, getResources().getDimension(R.dimen.margin_4dp));
            }
        } else {
            iconPadding = (int) array.getDimension(5, 0f);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Example: icon position 1 with no padding and a height of 96 px gives a padding of 48,
        // and the background is rebuilt with it. Once the padding is nonzero it is not recomputed
        // on later size changes.
        if (iconPosition == 1 && iconPadding == 0) {
            iconPadding = h / 2;
            ThemeUtils.INSTANCE.setStateBackground(this, fillColor, strokeColor, strokeWidth, accentColor, iconPadding);
        }
        super.onSizeChanged(w, h, oldw, oldh);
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

    /**
     * The text becomes the prefix, two spaces, then the localized label. The prefix range gets a
     * FontSpan of the icon font with flag 33, which is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public void setMLKey(String key) {
        ThemeUtils.INSTANCE.applyLocalizedText(this, key);
        if (AppUtils.hasValue(prefixText)) {
            String initial = prefixText + "  " + getText();
            SpannableString modifiedText = new SpannableString(initial);
            Object[] imageSpans = modifiedText.getSpans(0, initial.length(), FontSpan.class);
            Intrinsics.checkNotNullExpressionValue(imageSpans, "imageSpans");
            if (imageSpans.length == 0) {
                ;
            } else
                for (Object imgSpan : imageSpans) {

                FontSpan iconSpan = (FontSpan) imgSpan;
                modifiedText.removeSpan(iconSpan);
            }

            // The built text starts with the prefix, so indexOf finds it at 0; example: a
            // two-character prefix is spanned from 0 to 2.
            int index = StringsKt.indexOf(initial, prefixText, 0, false);
            int endIndex = index + prefixText.length();
            Context context = getContext();
            FontCache companion = FontCache.instance;
            FontSpan fontSpan = new FontSpan(FontLoader.loadFont(context, R.font.scmfonts_10));
            modifiedText.setSpan(fontSpan, index, endIndex, 33);
            setText(modifiedText);
        }
    }

    public void setMLKey(int key) {
        setMLKey(getContext().getString(key));
    }

    @Override
    public void setMinHeight(int value) {
        // Negative values, such as the -1 default from the constructor, become the 48dp dimension
        // in pixels.
        super.setMinHeight(value < 0 ? getResources().getDimensionPixelSize(R.dimen.margin_48dp) : value);
    }
}
