package com.pelnelio.scm.application.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import app.util2.ThemeUtils;

/**
 * A switch whose thumb and track take the utility's theme colour when on.
 */
public class SCMSwitchButton extends SwitchCompat {

    public SCMSwitchButton(Context context) {
        super(context);
        init();
    }

    public SCMSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SCMSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** Outside layout previews, the switch takes the theme colour when on. */
    private void init() {
        // Layout previews skip ThemeUtils and keep SwitchCompat's default tints.
        if (isInEditMode()) {
            return;
        }
        // parseColor throws IllegalArgumentException for a string it cannot read, which fails the
        // view's construction.
        int themeColor = android.graphics.Color.parseColor(ThemeUtils.getThemeColor());
        // ColorStateList takes the first matching entry, so the checked state must come before the
        // empty catch-all set.
        int[][] states = new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}};
        setThumbTintList(new android.content.res.ColorStateList(states, new int[]{themeColor, android.graphics.Color.LTGRAY}));
        setTrackTintList(new android.content.res.ColorStateList(states,
                new int[]{ThemeUtils.withAlpha(themeColor, 0.5f), android.graphics.Color.GRAY}));
    }

    /** Sets the text of the localised label with this key. */
    public void setMLKey(String key) {
        ThemeUtils.applyLocalizedText(this, key);
    }

}
