/*
 * Click handler for two controls of the preferred-location dialog, chosen by the action code.
 * Action 0 saves: if a location has been picked (latLng set), it adds a new preferred location in
 * add mode and updates the existing one otherwise. Without a location it shows a snackbar asking
 * the user to select one. Any other action fetches the current location with the flag true.
 */
package app.location3;

import android.view.View;
import android.widget.LinearLayout;

import com.pelnelio.tatapower.R;

import app.model2.AppUtils;

import app.util2.CustomSnackbar;

public final class SaveLocationClickListener implements View.OnClickListener {

    public final int action;
    public final PreferredLocationDialog fragment;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PreferredLocationDialog preferredLocationDialog = this.fragment;
                PreferredLocationDialog.Companion companion = PreferredLocationDialog.companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferredLocationDialog, "this$0");
                // latLng is set by PlaceSelectListener and cleared by SearchTextWatcher when the
                // text grows past two characters or is emptied, so typing after a pick blocks
                // saving until a new place is chosen.
                if (preferredLocationDialog.latLng != null) {
                    if (preferredLocationDialog.isAddMode) {
                        preferredLocationDialog.addPreferredLocation();
                        return;
                    } else {
                        preferredLocationDialog.updatePreferredLocation();
                        return;
                    }
                } else {
                    // The binding is asserted before use; if the dialog's view has been destroyed,
                    // this throws instead of showing the message.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(preferredLocationDialog.binding);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(preferredLocationDialog.binding);
                    LinearLayout linearLayout = preferredLocationDialog.binding.container;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.container");
                    // The message is anchored on the dialog's container layout rather than the
                    // activity.
                    CustomSnackbar.SnackbarUtils.showMessage(linearLayout, AppUtils.getResourceText(R.string.ML_Please_Select_Location));
                    return;
                }
            default:
                PreferredLocationDialog preferredLocationDialog2 = this.fragment;
                PreferredLocationDialog.Companion companion2 = PreferredLocationDialog.companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferredLocationDialog2, "this$0");
                // Passes true here, against false in CancelClickListener's non-zero action.
                preferredLocationDialog2.fetchCurrentLocation(true);
                return;
        }
    }

    public SaveLocationClickListener(PreferredLocationDialog preferredLocationDialog, int i) {
        this.action = i;
        this.fragment = preferredLocationDialog;
    }
}
