package com.pelnelio.mediapicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.decoration.ConfirmClickListener;

/**
 * The picker's message bar: a message with one action. show() slides it in; its action slides it
 * out and then runs the caller's listener.
 */
public final class SnackBarView extends LinearLayout {
    private final TextView messageText;
    private final Button actionButton;
    private boolean isShowing;

    public SnackBarView(Context context) {
        this(context, null);
    }

    public SnackBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        messageText = new TextView(context);
        actionButton = new Button(context);
        addView(messageText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(actionButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The bar stays GONE until show(), so it takes no room in the layout.
        setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    /** Shows the message (a string resource) with an action that hides the bar, then runs onClickListener. */
    public void show(int textResId, View.OnClickListener onClickListener) {
        messageText.setText(textResId);
        // The action label is always the platform's OK string, whatever the message.
        actionButton.setText(android.R.string.ok);
        // Each call replaces the action's previous listener.
        actionButton.setOnClickListener(new ConfirmClickListener(this, onClickListener, 0));
        setVisibility(View.VISIBLE);
        // The bar starts half transparent and fades to full over 200 ms. translationY(0) brings it
        // back from whatever offset it was left at.
        setAlpha(0.5f);
        ViewCompat.animate(this).translationY(0f).setDuration(200L).alpha(1f);
        // This is set as soon as the animation starts, not when it ends.
        isShowing = true;
    }
}
