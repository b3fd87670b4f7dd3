/*
 * Click handler for two controls of the preferred-location dialog, chosen by the action code: 0
 * dismisses the dialog, and any other value asks the dialog to fetch the current location with the
 * flag false.
 */
package app.location3;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class CancelClickListener implements View.OnClickListener {

    public final int action;
    public final PreferredLocationDialog fragment;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DialogFragment fragment = this.fragment;
                PreferredLocationDialog.Companion companion = PreferredLocationDialog.companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            default:
                PreferredLocationDialog preferredLocationDialog = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferredLocationDialog, "this$0");
                PreferredLocationDialog.Companion companion2 = PreferredLocationDialog.companion;
                // Passes false, while SaveLocationClickListener's non-zero action calls the same
                // method with true; the flag is the only difference between the two entry points.
                preferredLocationDialog.fetchCurrentLocation(false);
                return;
        }
    }

    public CancelClickListener(PreferredLocationDialog fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }
}
