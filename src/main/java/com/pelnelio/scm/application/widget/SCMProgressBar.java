package com.pelnelio.scm.application.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ProgressBar;

import app.util2.ThemeUtils;

/**
 * A progress bar (spinner or bar) in the utility's theme colour.
 */
public class SCMProgressBar extends ProgressBar {

    public SCMProgressBar(Context context) {
        super(context);
        init();
    }

    public SCMProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SCMProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** Outside layout previews, the bar takes the theme colour. */
    private void init() {
        if (isInEditMode()) {
            return;
        }
        // One tint serves both the spinner and the determinate bar, so the colour is the same in
        // either mode. Color.parseColor throws if the theme colour cannot be parsed.
        android.content.res.ColorStateList tint = android.content.res.ColorStateList.valueOf(
                android.graphics.Color.parseColor(ThemeUtils.getThemeColor()));
        setIndeterminateTintList(tint);
        setProgressTintList(tint);
    }

    public void showView() {
        setVisibility(VISIBLE);
    }

    public void setGone() {
        setVisibility(GONE);
    }

}
