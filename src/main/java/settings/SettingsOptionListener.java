/*
 * Handles a location pick for AppSettingsFragment. It marks a save as pending, stores the picked
 * option on the fragment, and shows a settings-update alert whose action listener receives both
 * the item and the fragment.
 */
package settings;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.tatapower.R;

import app.outage2.ActionClickListener;
import app.ui.options.OptionSelectListener;
import app.util2.ScmAlertDialog;

public final class SettingsOptionListener implements OptionSelectListener {
    public final AppSettingsFragment fragment;

    @Override
    public final void onOptionSelected(OptionItem item) {
        AppSettingsFragment settingsFragment = this.fragment;
        settingsFragment.pendingSave = true;
        settingsFragment.selectedLocation = item;
        ScmAlertDialog.Companion dialog = ScmAlertDialog.Companion;
        String message = settingsFragment.getLabelText(R.string.ML_Msg_SettingsUpdate);
        // requireActivity throws when the fragment is detached, so a pick must arrive while it is
        // attached.
        FragmentActivity activity = this.fragment.requireActivity();
        AppSettingsFragment confirmFragment = this.fragment;
        ScmAlertDialog.Companion.showAlertDefault(dialog, message, activity, null, null, new ActionClickListener(item, confirmFragment, 8), null, null, null, null, 0, 0, 0, 0, 0, 262108);
    }

    public SettingsOptionListener(AppSettingsFragment myFragment) {
        fragment = myFragment;
    }
}
