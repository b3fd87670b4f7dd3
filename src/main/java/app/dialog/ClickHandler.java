/*
 * Handles clicks on the phone-change dialog, with the type given at construction picking the
 * action: types 0 and 1 dismiss the dialog, and any other type hands the entered phone and the
 * dialog to the dialog's listener, when one is set.
 */
package app.dialog;

import android.view.View;

import app.account.model.InputItem;

public final class ClickHandler implements View.OnClickListener {
	public final int type;
	public final ChangePhoneDialog dialog;

	@Override
	public final void onClick(View view) {
		switch (this.type) {
			case 0:
				this.dialog.dismiss();
				return;
			case 1:
				this.dialog.dismiss();
				return;
			default:
				ChangePhoneDialog.PhoneChangeListener listener = this.dialog.phoneChangeListener;
				if (listener != null) {
					InputItem phoneInputHelper = this.dialog.phoneInputHelper;
					// A missing input helper gives empty strings, so the listener is still called,
					// with an empty phone.
					String phone = phoneInputHelper != null ? phoneInputHelper.getFilteredText() : "";
					String numericValue = phoneInputHelper != null ? phoneInputHelper.getValue() : "";
					// The parsed number is not used; a failure is only logged.
					try {
						Integer.parseInt(numericValue);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The listener gets the filtered text, not the value that was parsed above.
					listener.onPhoneChanged(phone, this.dialog);
				}
				return;
		}
	}

	public ClickHandler(ChangePhoneDialog dialog, int i) {
		this.type = i;
		this.dialog = dialog;
	}
}
