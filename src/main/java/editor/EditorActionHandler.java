package editor;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util2.AppUtils;

/**
 * Editor actions of a screen's text fields. Kind 3: the FAQ search field's search key hides the
 * keyboard (the list is already filtered as the user types) and consumes the action.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final Object owner;
    public final int kind;

    public EditorActionHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other kinds or other keys return false, so the field's default action handling still
        // runs.
        if (kind == 3 && actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtils.hideKeyboard(view);
            return true;
        }
        return false;
    }
}
