/*
 * Runs one of two settings-screen actions on click, chosen by the int stored at construction.
 * Action 0 opens a payment-option chooser dialog with terms shown and paperless billing hidden. It
 * preselects the fragment's current option and reports picks to the fragment's listener. Any other
 * value calls loadSettings on the fragment.
 */
package settings;

import android.view.View;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentManager;

import settings.ItemSelectionDialogFragment;
import app.util2.AppUtils;

import com.karumi.dexter.R;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigurePaymentClickListener implements View.OnClickListener {
    public final int action;
    public final AppSettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        // Only 0 has its own case, so 1 or any other number reloads settings.
        switch (action) {
            case 0:
                AppSettingsFragment host = fragment;
                AppSettingsFragment.Companion companion = AppSettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(host, "this$0");
                ScrollView container = (ScrollView) host._$_findCachedViewById(R.id.container);
                // If the container view is not found, the keyboard step is skipped but the dialog
                // still opens.
                if (container != null) {
                    host.getContext();
                    AppUtils.hideKeyboard(container);
                }

                ItemSelectionDialogFragment.Builder builder = new ItemSelectionDialogFragment.Builder();
                String string = host.getMlString(com.pelnelio.tatapower.R.string.ML_CONFIGURE_PAYMENT);
                // Upper-casing follows the device's default locale, so letter mapping matches the
                // user's language.
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                String upperCase = string.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                builder.pageTitle = upperCase;
                // The fourth argument (no cancel listener) is passed as null. The current payment
                // option is preselected.
                builder.configure(host.paymentOptions, host.paymentOptionSelectListener, host.selectedPaymentOption, null);
                builder.showTerms = true;
                builder.showPaperlessBilling = false;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                FragmentManager supportFragmentManager = host.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
                builder.show(supportFragmentManager);
                return;
            default:
                AppSettingsFragment hostFragment = fragment;
                AppSettingsFragment.Companion companion2 = AppSettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                hostFragment.loadSettings();
                return;
        }
    }

    /**
     * The action code is kept as given; no range check is done.
     */
    public ConfigurePaymentClickListener(AppSettingsFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }
}
