/*
 * Handles the action reported by PreferredLocationDialog. When the dialog's static isFirstLaunch
 * flag is set, it shows a snackbar once. The snackbar has the static lastQuery text and a check
 * icon tinted by the theme's listIconColor, and then both statics are reset. Every call then
 * reloads the fragment's preferred locations, whether or not a snackbar was shown.
 */
package app.location3;

import android.content.Context;
import android.util.TypedValue;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.tatapower.R;

import app.model.ActionCallback;

import app.model2.AppUtils;

import app.util2.CustomSnackbar;

public final class DialogDismissCallback implements ActionCallback {
    public final PreferredLocationFragment fragment;

    public DialogDismissCallback(PreferredLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        if (PreferredLocationDialog.isFirstLaunch) {
            FragmentActivity activity = this.fragment.requireActivity();
            String message = PreferredLocationDialog.lastQuery;
            String icon = AppUtils.getResourceText(R.string.scm_check_icon);
            Context context = this.fragment.requireContext();
            TypedValue value = new TypedValue();
            // The final true argument makes resolveAttribute follow references, so a color
            // attribute that points to a color resource still yields its int value.
            context.getTheme().resolveAttribute(R.attr.listIconColor, value, true);
            int type = value.type;
            // Types 28..31 are the color int types
            int color;
            if (28 <= type && type < 32) {
                color = value.data;
            } else {
                color = -1;
            }

            CustomSnackbar.SnackbarUtils.showWithAction(activity, message, icon, color);
            // Resetting both statics here stops PreferredLocationFragment.onResume from showing
            // the same message a second time.
            PreferredLocationDialog.isFirstLaunch = false;
            PreferredLocationDialog.lastQuery = "";
        }

        PreferredLocationFragment fragment = this.fragment;
        fragment.loadPreferredLocations();
    }
}
