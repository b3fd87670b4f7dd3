package com.pelnelio.scm.application.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.util2.ThemeUtils;

/**
 * A check box in the utility's theme colour, with a localised label.
 */
public class SCMCheckBox extends AppCompatCheckBox {

    public SCMCheckBox(Context context) {
        super(context);
        init();
    }

    public SCMCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SCMCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** Outside layout previews, the button takes the theme colour when checked. */
    private void init() {
        if (isInEditMode()) {
            return;
        }
        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException
        // for any other theme colour text.
        int themeColor = android.graphics.Color.parseColor(ThemeUtils.getThemeColor());
        // The first matching state set wins. The empty set matches every state, so it must stay
        // last, and it gives unchecked buttons the primary text colour.
        setButtonTintList(new android.content.res.ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{themeColor, ThemeUtils.getTextColorPrimary(getContext())}));
    }

    /** Sets the text of the localised label with this key. */
    public void setMLKey(String key) {
        ThemeUtils.applyLocalizedText(this, key);
    }

}
