package animation;

import android.view.View;

import com.pelnelio.scm.application.widget.passcodeview.PassCodeView;

/**
 * Focus changes of a PassCodeView's hidden edit text (kind 1): the box at the typing position shows
 * as selected only while the edit text has focus, and the view's own focus listener is told.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    public final PassCodeView owner;
    public final int kind;

    public FocusListener(PassCodeView owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // kind is not read, and every instance behaves the same. The box updated is the one at the
        // typed length, the position after the last entered digit.
        owner.setSelectedDigit(owner.editText.length(), hasFocus);
        View.OnFocusChangeListener listener = owner.focusChangeListener;
        if (listener != null) {
            // The outer listener is told with the PassCodeView as the view, not the hidden edit
            // text.
            listener.onFocusChange(owner, hasFocus);
        }
    }
}
