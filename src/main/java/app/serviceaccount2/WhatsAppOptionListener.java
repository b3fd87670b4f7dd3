/*
 * Receives the result of validating the number field on the preference screen and submits the
 * option chosen with the fragment's radio buttons. The buttons are checked in a fixed order:
 * rbEnroll, then rbDEWhatsapp, then rbDEBoth. Only the first checked one acts, and nothing happens
 * if none is checked. The first two options submit through the fragment's AccountViewModel, and
 * the third asks for confirmation in a dialog.
 */
package app.serviceaccount2;

import androidx.fragment.app.FragmentActivity;

import app.account.model.InputItem;
import app.account.viewmodel.AccountViewModel;
import app.billing.NavigationClickListener;
import app.consumerinfo.ConsumerInfo;
import app.password.FormValidator;
import app.util2.ScmAlertDialog;

import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.tatapower.R;

import java.util.List;

	public final class WhatsAppOptionListener implements FormValidator.ValidationCallback{
		public final WhatsAppPreferenceFragment fragment;
		public WhatsAppOptionListener(WhatsAppPreferenceFragment fragment){
			this.fragment = fragment;
		}
		@Override
		public final void onValid(List<String> list){
			// Hides the loader, then sends the entered number, the stored mobile, the value 1 and
			// the consumer number to the view model.
			if (((SCMRadioButton) this.fragment.findCachedView(R.id.rbEnroll)).isChecked()) {
				this.fragment.hideLoader();
				AccountViewModel accountViewModel = this.fragment.viewModel;
				if (accountViewModel != null) {
					InputItem whatsAppItem = this.fragment.whatsAppField;
					// String.valueOf turns a missing field or text into the string "null" rather
					// than throwing.
					String valueOf = String.valueOf(whatsAppItem != null ? whatsAppItem.getText() : null);
					ConsumerInfo consumerInfo = this.fragment.preferences;

					accountViewModel.setWhatsappPreference(valueOf, consumerInfo.mobile, 1 , consumerInfo.consumerNo);

				} else {
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
			} else if (((SCMRadioButton) this.fragment.findCachedView(R.id.rbDEWhatsapp)).isChecked()) {
				this.fragment.hideLoader();
				AccountViewModel accountViewModel2 = this.fragment.viewModel;
				if (accountViewModel2 != null) {
					InputItem whatsAppItem2 = this.fragment.whatsAppField;
					String valueOf2 = String.valueOf(whatsAppItem2 != null ? whatsAppItem2.getText() : null);
					ConsumerInfo consumerInfo2 = this.fragment.preferences;
					accountViewModel2.setWhatsappPreference(valueOf2, consumerInfo2.mobile, 2, consumerInfo2.consumerNo);
				} else {
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
			} else if (((SCMRadioButton) this.fragment.findCachedView(R.id.rbDEBoth)).isChecked()) {
				ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.dialogHelper;
				FragmentActivity activity = this.fragment.requireActivity();
				String mlString = this.fragment.getMlString(R.string.ML_WHATSAPP_DE_MESSAGE);
				String mlString2 = this.fragment.getMlString(R.string.ML_WHATSAPP_DE_TITLE);
				String mlString3 = this.fragment.getMlString(R.string.ML_CustomerRegistration_rdb_Poolno);
				String mlString4 =  this.fragment.getMlString(R.string.ML_EFFICIENCY_Yes);
				NavigationClickListener navigationClickListener = new NavigationClickListener(this.fragment, 4);
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
				ScmAlertDialog.DialogHelper.show$default(dialogHelper, mlString, activity,mlString2,mlString4,  navigationClickListener, null, null, mlString3, null, 0, 0, 0, 0, 0, 261832);
			}
		}

		/**
		 * Invalid input causes no action in this listener.
		 */
		@Override
		public final void onInvalid(List<String> list) {
		}

	}
