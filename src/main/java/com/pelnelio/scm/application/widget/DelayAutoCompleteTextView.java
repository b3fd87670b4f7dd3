/*
 * An auto-complete field that waits before it filters. Each filter request shows the optional
 * loading indicator and posts a message to DelayAutoCompleteHandler after autoCompleteDelay
 * milliseconds, first removing any message still pending. As a result only the last input within
 * the delay gets filtered. performDelayedFiltering runs the framework filtering directly, and
 * onFilterComplete hides the indicator when the results arrive.
 */
package com.pelnelio.scm.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.ui2.DelayAutoCompleteHandler;

import app.util2.ThemeUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DelayAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    /**
     * Message code used both to post a filter request and to cancel the one still pending.
     */
    public final int filterMessageWhat = 100;
    /**
     * Delay in milliseconds, 750 unless setAutoCompleteDelay changes it.
     */
    public int autoCompleteDelay = 750;
    public ProgressBar loadingIndicator;
    public final DelayAutoCompleteHandler handler;

    public DelayAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");

        this.handler = new DelayAutoCompleteHandler(this);
        ThemeUtils.INSTANCE.tintCursor(this, getCurrentTextColor());

    }

    @Override
    public final void onFilterComplete(int count) {

        View progressBar = this.loadingIndicator;

        if (progressBar != null && progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        super.onFilterComplete(count);
    }

    @Override
    public final void performFiltering(CharSequence text, int keyCode) {
        Intrinsics.checkNotNullParameter(text, "text");
        View progressBar = this.loadingIndicator;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Dropping the pending request restarts the wait on each keystroke. Example: keys typed
        // 300 ms apart with a 750 ms delay filter once, 750 ms after the last key.
        this.handler.removeMessages(this.filterMessageWhat);

        DelayAutoCompleteHandler delayAutoCompleteHandler = this.handler;
        delayAutoCompleteHandler.sendMessageDelayed(delayAutoCompleteHandler.obtainMessage(this.filterMessageWhat, text), this.autoCompleteDelay);
    }

    // Runs the real filtering without the delay.
    public static final void performDelayedFiltering(DelayAutoCompleteTextView view, CharSequence text, int keyCode) {
        view.superPerformFiltering(text, keyCode);
    }

    public final void setAutoCompleteDelay(int delay) {
        this.autoCompleteDelay = delay;
    }

    public final void setLoadingIndicator(ProgressBar progressBar) {
        Intrinsics.checkNotNullParameter(progressBar, "progressBar");
        this.loadingIndicator = progressBar;
    }

    /**
     * Calls the superclass filtering, bypassing the delayed override above.
     */
    private void superPerformFiltering(CharSequence text, int keyCode) {
        super.performFiltering(text, keyCode);
    }
}
