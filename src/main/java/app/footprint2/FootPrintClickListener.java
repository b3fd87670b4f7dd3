package app.footprint2;

import android.view.View;

/**
 * Clicks of the footprint screen; mode 0 is the search icon, which searches for the text in the
 * search field, and mode 1 the Retry of the location snackbar, which asks for the location again.
 */
public final class FootPrintClickListener implements View.OnClickListener {
    public final FootPrintFragment fragment;
    public final int mode;

    /**
     * Mode picks the action in onClick; the fragment receives the call.
     */
    public FootPrintClickListener(FootPrintFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Any mode other than 0 falls to the location retry, so a new mode needs its own case
        // here.
        switch (this.mode) {
            case 0:
                this.fragment.searchFootPrint();
                return;
            default:
                this.fragment.loadFootPrint();
        }
    }
}
