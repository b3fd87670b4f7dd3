/*
 * Receives the result of validating the phone form of a ChangePhoneDialog. When validation passes,
 * the filtered input is compared with the dialog's initial value. A changed number is reported as
 * a profile event (only for utility type five) and then submitted, while an unchanged number only
 * shows an alert with the ML_DiffMobileNumber text. A failed validation starts no action here.
 */
package app.dialog;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import app.model2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.util2.ScmAlertDialog;

import app.password.FormValidator;

public final class MobileNumberCallback implements FormValidator.ValidationCallback {
	public final ChangePhoneDialog fragment;

	@Override
	public final void onInvalid(List<String> list) {
	}

	@Override
	public final void onValid(List<String> errors) {
		// Intrinsics.areEqual is a null-tolerant equals, so a null initial value counts as changed
		// unless the input is null too.
		if (!Intrinsics.areEqual(this.fragment.phoneInputHelper.getFilteredText(), this.fragment.initialValue)) {
			if (SharedUser.isUtilityTypeFive()) {
				this.fragment.reportProfileEvent("My Account", "My Profile.Edit Profile Phone");
			}
			this.fragment.submitPhoneNumber();
		} else {
			// The entered number equals the current one.
			ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
			String message = AppUtils.getResourceText(R.string.ML_DiffMobileNumber);
			FragmentActivity activity = this.fragment.requireActivity();
			// show$default fills in Kotlin defaults for the parameters flagged in the final mask,
			// so only the message and activity are set here.
			ScmAlertDialog.DialogHelper.show$default(dialogHelper, message, activity,
					null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
		}
	}

	public MobileNumberCallback(ChangePhoneDialog changePhoneDialog) {
		this.fragment = changePhoneDialog;
	}
}
