/*
 * Opens the terms and conditions as a bottom sheet when the link in the RFID registration form is
 * tapped, using localized strings for the title and confirm button.
 */
package app.rfid3;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.pelnelio.tatapower.R;

import app.text.LinkSpan;

import kotlin.jvm.internal.Intrinsics;

public final class TermsClickListener implements LinkSpan.OnLinkClickListener {
    public final RfidRegisterStepOneFragment owner;

    public TermsClickListener(RfidRegisterStepOneFragment rfidRegisterStepOneFragment) {
        this.owner = rfidRegisterStepOneFragment;
    }

    @Override
    public void onLinkClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        RfidRegisterStepOneFragment rfidRegisterStepOneFragment = this.owner;
        String mlString = rfidRegisterStepOneFragment.getMlString(R.string.ML_TermsAndConditions);
        String mlString2 = this.owner.getMlString(R.string.ML_OK_Got_It);
        // Using the child fragment manager ties the sheet to the registration fragment's
        // lifecycle.
        FragmentManager childFragmentManager = rfidRegisterStepOneFragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        BottomSheetPageFragment pageFragment = new BottomSheetPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_page_title", mlString);
        bundle.putString("extra_button_title", mlString2);
        // The argument keys and the style value must match what BottomSheetPageFragment reads.
        bundle.putInt("extra_nav_button_style", 2);
        pageFragment.setArguments(bundle);
        // The tag identifies this dialog within the child fragment manager.
        pageFragment.show(childFragmentManager, "RFIDRegistrationTCDialogFragment");
    }
}
