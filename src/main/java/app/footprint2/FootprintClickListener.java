/*
 * Routes clicks for FootPrintFragment by mode. Mode 0 starts a footprint search. Every other mode
 * asks the fragment's location client to check location settings, and the result goes to a
 * LocationResultListener bound to the same fragment.
 */
package app.footprint2;

import android.view.View;

import app.location4.LocationFinder;

public final class FootprintClickListener implements View.OnClickListener {
    public final FootPrintFragment owner;
    public final int mode;

    public FootprintClickListener(FootPrintFragment footPrintFragment, int i6) {
        this.mode = i6;
        this.owner = footPrintFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                FootPrintFragment footPrintFragment = this.owner;
                FootPrintFragment.Companion companion = FootPrintFragment.companion;
                footPrintFragment.searchFootPrint();
                return;
            }
            default: {
                FootPrintFragment footPrintFragment2 = this.owner;
                FootPrintFragment.Companion companion2 = FootPrintFragment.companion;
                // If the location client is null, the check is skipped without any message. Any
                // exception thrown while checking is printed and caught, so it does not propagate
                // out of onClick.
                try {
                    LocationFinder locationFinder = footPrintFragment2.locationClient;
                    if (locationFinder != null) {
                        locationFinder.checkSettings(new LocationResultListener(footPrintFragment2));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
        }
    }
}
