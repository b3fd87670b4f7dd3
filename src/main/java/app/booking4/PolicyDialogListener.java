/*
 * Opens the matching explanation dialog when a policy line on BookingConfirmFragment is tapped, by
 * comparing the tapped text with three localized strings in turn. The remaining-session charges
 * text opens AdvanceBookingFragment with the selected wallet's charges. The cancellation-charges
 * text opens the cancellation policy dialog for the fragment's booking details. The booking-fee
 * text opens AdvanceBookingFragment without charges. The first match wins, and any other text does
 * nothing.
 */
package app.booking4;

import kotlin.text.StringsKt;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import com.pelnelio.scm.galnotec.payment_methods.walletChooser.model.WalletOptionItem;
import com.pelnelio.tatapower.R;
import app.ui.clicks.PolicyItemDelegate;
import app.booking2.BookingDetails;
import app.model2.AppUtils;
import app.evcharging.ChargingConstants;
import app.util2.NumberFormatUtil;
import kotlin.jvm.internal.Intrinsics;

public final class PolicyDialogListener implements PolicyItemDelegate.PolicyClickListener {
    public final BookingConfirmFragment fragment;

    public PolicyDialogListener(BookingConfirmFragment bookingConfirmFragment) {
        this.fragment = bookingConfirmFragment;
    }

    @Override
    public final void onPolicyClicked(String policyString) {
        Intrinsics.checkNotNullParameter(policyString, "policyString");
        String chargesTemplate = fragment.getMlString(R.string.ML_Remaining_Session_ChargesBookSlot);
        NumberFormatUtil.Formatter formatter = NumberFormatUtil.Formatter;
        WalletOptionItem walletOptionItem = fragment.screenViews;
        // The expected text is rebuilt from the template by replacing [amount] with the wallet
        // limit resolved for screenViews' wallet id and formatted by formatAmount. The tapped text
        // must equal that result exactly. With no wallet selected, an empty string is passed to
        // formatAmount instead.
        if (Intrinsics.areEqual(policyString, StringsKt.replace(chargesTemplate, "[amount]", formatter.formatAmount(walletOptionItem != null ? ChargingConstants.walletLimitResolver.resolveWalletLimit(walletOptionItem.getWalletID()) : "", 2), false))) {
            String pageTitle = fragment.getMlString(R.string.ML_Charges);
            String buttonTitle = fragment.getMlString(R.string.ML_OK_Got_It);
            WalletOptionItem selectedWallet = fragment.screenViews;
            // If this branch is reached with screenViews null, checkNotNull throws, so a wallet
            // must be selected before the charges line is tapped.
            Intrinsics.checkNotNull(selectedWallet);
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            AdvanceBookingFragment advanceBookingFragment = new AdvanceBookingFragment();
            Bundle bundle = new Bundle();
            bundle.putString("extra_page_title", pageTitle);
            bundle.putString("extra_button_title", buttonTitle);
            // Both AdvanceBookingFragment branches use nav button style 2 and the same dialog tag;
            // they differ only in extra_is_show_charges and SELECTED_WALLET.
            bundle.putInt("extra_nav_button_style", 2);
            bundle.putBoolean("extra_is_show_charges", true);
            bundle.putParcelable("SELECTED_WALLET", selectedWallet);
            advanceBookingFragment.setArguments(bundle);
            advanceBookingFragment.show(childFragmentManager, "TMLTermsAndConditionsDialog");
        } else if (Intrinsics.areEqual(policyString, fragment.getMlString(R.string.ML_CancellationCharges_Applicable))) {
            BookingDetails bookingDetails = fragment.advancedSelectedEndTimeItem;
            // If no booking details are loaded in advancedSelectedEndTimeItem, the tap is ignored.
            if (bookingDetails != null) {
                BookingCancellationPolicyDialogFragment.Builder builder = new BookingCancellationPolicyDialogFragment.Builder();
                builder.setPageTitle(AppUtils.getResourceText(R.string.ML_Booking_And_Cancellation_Policy));
                builder.setDialogButtonTitle(AppUtils.getResourceText(R.string.ML_OK_Got_It));
                builder.setCancellationPolicy(bookingDetails);
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // The two trailing arguments are left at the builder's defaults (null).
                builder.show(childFragmentManager, null, null);
            }
        } else if (Intrinsics.areEqual(policyString, fragment.getMlString(R.string.ML_BookingFee_Adjusted_Invoice))) {
            String pageTitle = fragment.getMlString(R.string.ML_Charges);
            String buttonTitle = fragment.getMlString(R.string.ML_OK_Got_It);
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            AdvanceBookingFragment advanceBookingFragment = new AdvanceBookingFragment();
            Bundle bundle = new Bundle();
            bundle.putString("extra_page_title", pageTitle);
            bundle.putString("extra_button_title", buttonTitle);
            bundle.putInt("extra_nav_button_style", 2);
            // Here charges are switched off and no wallet is passed, so this branch needs no
            // selected wallet.
            bundle.putBoolean("extra_is_show_charges", false);
            bundle.putParcelable("SELECTED_WALLET", null);
            advanceBookingFragment.setArguments(bundle);
            advanceBookingFragment.show(childFragmentManager, "TMLTermsAndConditionsDialog");
        }
    }
}
