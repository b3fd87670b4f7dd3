package com.pelnelio.scm.application.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.util2.ThemeUtils;

/**
 * An edit text whose cursor takes the utility's theme colour, with a localised hint.
 */
public class SCMEditText extends AppCompatEditText {

    public SCMEditText(Context context) {
        super(context);
        init();
    }

    public SCMEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SCMEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** Outside layout previews, the cursor takes the theme colour. */
    private void init() {
        if (isInEditMode()) {
            return;
        }
        // Color.parseColor throws IllegalArgumentException if the theme colour text is not
        // "#RRGGBB" or "#AARRGGBB".
        ThemeUtils.tintCursor(this, android.graphics.Color.parseColor(ThemeUtils.getThemeColor()));
    }

    /** Sets the hint to the localised label with this key. */
    public void setMLKey(String key) {
        // A null or blank key leaves the current hint unchanged.
        if (key == null || key.trim().isEmpty()) {
            return;
        }
        String text = app.model2.AppUtils.getControlText(key);
        // A missing or empty label also keeps the existing hint, such as one set in XML.
        if (text != null && !text.isEmpty()) {
            setHint(text);
        }
    }

}
