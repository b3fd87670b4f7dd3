/*
 * Runs one of two settings-screen actions on click, chosen by the int stored at construction.
 * Action 0 opens a paperless-bill chooser dialog with paperless billing shown and terms hidden. It
 * preselects the fragment's current paperless choice and reports picks to the fragment's listener.
 * Any other value toggles the touch ID switch, if that view exists.
 */
package settings;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import settings.ItemSelectionDialogFragment;
import app.util2.AppUtils;

import com.karumi.dexter.R;
import com.pelnelio.scm.application.widget.SCMSwitchButton;

import kotlin.jvm.internal.Intrinsics;

public final class PaperlessBillClickListener implements View.OnClickListener {
    public final int action;
    public final AppSettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        // Only 0 has its own case; every other value goes to the switch toggle.
        switch (action) {
            case 0:
                AppSettingsFragment host = fragment;
                AppSettingsFragment.Companion companion = AppSettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(host, "this$0");
                ScrollView container = (ScrollView) host._$_findCachedViewById(R.id.container);
                // A missing container only skips hiding the keyboard; the dialog is still built.
                if (container != null) {
                    host.getContext();
                    AppUtils.hideKeyboard(container);
                }

                ItemSelectionDialogFragment.Builder builder = new ItemSelectionDialogFragment.Builder();
                // Unlike the payment chooser, this title is used as returned, without
                // upper-casing.
                builder.pageTitle = host.getMlString(com.pelnelio.tatapower.R.string.ML_SETTING_Lbl_Paperless_Bill);
                // The fourth argument (no cancel listener) is passed as null.
                // The current paperless choice is preselected.
                builder.configure(host.paperlessOptions, host.paperlessOptionSelectListener, host.selectedPaperlessOption, null);
                builder.showTerms = false;
                builder.showPaperlessBilling = true;
                FragmentManager supportFragmentManager = host.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
                builder.show(supportFragmentManager);
                return;
            default:
                AppSettingsFragment hostFragment = fragment;
                AppSettingsFragment.Companion companion2 = AppSettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                // The lookup can return null when the view is absent, and the click then does
                // nothing.
                SwitchCompat touchIdSwitch = (SCMSwitchButton) hostFragment._$_findCachedViewById(com.pelnelio.tatapower.R.id.switchTouchID);
                if (touchIdSwitch == null) {
                    return;
                }
                // toggle flips the checked state, which also fires any checked-change listener set
                // on the switch.
                touchIdSwitch.toggle();
                return;
        }
    }

    public PaperlessBillClickListener(AppSettingsFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }
}
