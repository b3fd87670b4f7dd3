/*
 * EditText variant that can block clipboard actions and suggestions through two public flags, both
 * true after construction. onTextContextMenuItem and onTouchEvent read copyPasteEnabled on every
 * call, so changing it takes effect on the next menu action or touch. isSuggestionsEnabled reports
 * suggestionEnabled in place of the inherited check.
 */
package com.pelnelio.scm.application.widget.text_input_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.reflect.Field;

public class SCMInputEditText extends TextInputEditText {
    public boolean copyPasteEnabled;
    public boolean suggestionEnabled;

    public SCMInputEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Boolean fields start false in Java, so the constructor turns both features on
        // explicitly.
        this.copyPasteEnabled = true;
        this.suggestionEnabled = true;
    }

    /**
     * Makes the field read-only: removing the key listener stops keyboard input, and the focus and
     * click flags stop it taking focus or showing a cursor; nothing changes in the layout preview.
     */
    public final void disableInteraction() {
        if (!isInEditMode()) {
            setCursorVisible(false);
            setLongClickable(false);
            setClickable(false);
            setFocusable(false);
            setSelected(false);
            setKeyListener(null);
        }
    }

    public final boolean getIscopypasteEnable() {
        return this.copyPasteEnabled;
    }

    public final boolean getSuggestionEnabled() {
        return this.suggestionEnabled;
    }

    @Override
    public final boolean isSuggestionsEnabled() {
        return this.suggestionEnabled;
    }

    @Override
    public final boolean onTextContextMenuItem(int id) {
        // Clipboard related menu actions are swallowed when copy/paste is disabled
        if (id != android.R.id.shareText) {
            // With copy/paste off, selectAll and copy return true (reported handled, nothing done)
            // while cut and paste return false, and super is not called for any of them. Any other
            // id, and every id while the flag is on, reaches super.
            switch (id) {
                case android.R.id.selectAll:
                    if (!this.copyPasteEnabled) {
                        return true;
                    }
                    break;
                case android.R.id.cut:
                    if (!this.copyPasteEnabled) {
                        return false;
                    }
                    break;
                case android.R.id.copy:
                    if (!this.copyPasteEnabled) {
                        return true;
                    }
                    break;
                case android.R.id.paste:
                    if (!this.copyPasteEnabled) {
                        return false;
                    }
                    break;
                default:
                    return super.onTextContextMenuItem(id);
            }
            return super.onTextContextMenuItem(id);
        } else if (!this.copyPasteEnabled) {
            return true;
        } else {
            return super.onTextContextMenuItem(id);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Hides the insertion handle via reflection when copy/paste is disabled
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && !this.copyPasteEnabled) {
            try {
                // On each ACTION_DOWN this sets the private Editor.mInsertionControllerEnabled of
                // this view's mEditor to false; if a field is missing or inaccessible the
                // exception is ignored and normal touch handling still runs.
                Field declaredField = TextView.class.getDeclaredField("mEditor");
                declaredField.setAccessible(true);
                Object editor = declaredField.get(this);
                Field insertionControllerField = Class.forName("android.widget.Editor").getDeclaredField("mInsertionControllerEnabled");
                insertionControllerField.setAccessible(true);
                insertionControllerField.set(editor, Boolean.FALSE);
            } catch (Exception unused) {
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabled views are drawn at half opacity; alpha is set before super.setEnabled runs.
        if (enabled) {
            setAlpha(1.0f);
        } else {
            setAlpha(0.5f);
        }
        super.setEnabled(enabled);
    }

    public final void setIscopypasteEnable(boolean enabled) {
        this.copyPasteEnabled = enabled;
    }

    public final void setSuggestionEnabled(boolean enabled) {
        this.suggestionEnabled = enabled;
    }
}
