package app.base2;

import android.view.View;

/**
 * Button listeners for alerts whose buttons only close the alert: the alert dismisses itself,
 * and the listener does nothing more.
 */
public final class DialogActions {

    /** The listener of an alert button that does nothing beyond closing the alert. */
    public static final View.OnClickListener DEFAULT = view -> {
    };

    /** The same, for alerts that pass it where no action is wanted. */
    public static final View.OnClickListener NONE = DEFAULT;

    /**
     * Holds only shared listener constants, so it is never instantiated.
     */
    private DialogActions() {
    }
}
