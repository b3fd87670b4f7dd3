/*
 * Shows one account's contact details and lets the user set a number preference for it.
 * onViewCreated reads the account from the "AccountInformation" argument and builds four read-only
 * fields and one validated number field. It then connects Submit to ButtonClickListener and Cancel
 * to ActionClickListener, fills the fields from preferences, and requests the stored preference
 * for the account's caNumber. onRefresh must assign viewModel before that request and before
 * onReset's observers, because both throw otherwise. Views are resolved through viewCache72, which
 * onDestroyView and clearViewCache empty.
 */
package app.serviceaccount2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.karumi.dexter.R;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView;

import accountinfo.ServiceAddress;

import app.account.model.InputItem;
import app.servicerequest.ParserProvider;
import app.account.viewmodel.AccountViewModel;
import app.api2.ApiRequest;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.core.GeneralUtils;
import app.consumerinfo.ConsumerInfo;
import app.observers.SwitchingObserver;
import app.usage6.ActionClickListener;
import app.usage6.DispatchObserver;
import app.util2.AppUtils;
import app.util2.InputLengthRules;
import app.validation.BaseValidator;
import app.validation2.CharFilteredLengthValidator;
import app.validation2.PhoneNumberValidator;
import payment2.EventObserver2;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;
import kotlin.text.StringsKt;

	public final class WhatsAppPreferenceFragment extends BasePickerFragment {
		public static final Companion2 Companion = new Companion2();
		public static final class Companion2 {}
		/**
		 * emailField, mobileField, consumerNameField and consumerNumberField are built with
		 * disabled layouts and only show values copied from preferences.
		 */
		public InputItem emailField;

		public InputItem mobileField;
		public InputItem consumerNameField;
		public InputItem consumerNumberField;
		/**
		 * The only editable field. ButtonClickListener validates its validationManager, and
		 * WhatsAppOptionListener submits its text.
		 */
		public InputItem whatsAppField;
		/**
		 * Assigned in onRefresh and read by onViewCreated, onReset and WhatsAppOptionListener,
		 * each of which throws while it is null.
		 */
		public AccountViewModel viewModel;
		/**
		 * Taken from the arguments in onViewCreated; it is null when the argument is absent, and
		 * then the preference request is skipped.
		 */
		public ServiceAddress serviceAddress;

		/**
		 * Id-to-view cache used by findCachedView, keyed by autoboxed Integer ids.
		 */
		public LinkedHashMap viewCache72 = new LinkedHashMap();
		// consumer info
		public ConsumerInfo preferences = new ConsumerInfo();

		/**
		 * Builds the header through BasePickerFragment.buildToolbarHeader using the localized
		 * preference title.
		 */
		@Override
		public final ToolbarViews.ToolbarConfig getHeaderConfig() {
			return BasePickerFragment.buildToolbarHeader
			(this,
				getMlString(com.pelnelio.tatapower.R.string.ML_HeaderMenu_Whatsapp_Preference),
				(String)null, (String)null,
			false, 14,
				(Object)null);
		}
		@Override
		public final void onRefresh() {
			// The view model is scoped to this fragment, so repeated calls get the same
			// AccountViewModel instance.
			this.viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
		}
		@Override
		public final void onViewCreated(View view, Bundle savedInstanceState) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
			super.onViewCreated(view, savedInstanceState);
			// The scroll container is hidden before any preference data is requested.
			ScrollView container = (ScrollView)this.findCachedView(R.id.container);
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(container, "container");
			AppUtils.setGone(container);
			// getParcelable yields null when the key is missing, and requireArguments throws when
			// the fragment has no arguments at all.
			this.serviceAddress = (ServiceAddress)this.requireArguments().getParcelable("AccountInformation");
			FragmentActivity activity = this.requireActivity();
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
			ExSCMTextView consumerNumberView = (ExSCMTextView)this.findCachedView(com.pelnelio.tatapower.R.id.eltConsumerNumber);
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(consumerNumberView, "eltConsumerNumber");
			// Each read-only field wraps its view in an InputItem with a localized hint and a
			// disabled layout; the same steps repeat for the name, email and mobile fields.
			InputItem inputItem = new InputItem(activity, consumerNumberView);
			inputItem.setHint(this.getMlString(com.pelnelio.tatapower.R.string.ML_Consumer_Number));
			inputItem.inputLayout.setEnabled(false);
			this.consumerNumberField = inputItem;
			activity = this.requireActivity();
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
			ExSCMEditText editText = (ExSCMEditText)this.findCachedView(com.pelnelio.tatapower.R.id.eltConsumerName);
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "eltConsumerName");
			inputItem = new InputItem(activity, editText);
			inputItem.setHint(this.getMlString(com.pelnelio.tatapower.R.string.ML_Consumer_Name));
			inputItem.inputLayout.setEnabled(false);
			this.consumerNameField = inputItem;
			activity = this.requireActivity();
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
			editText = (ExSCMEditText)this.findCachedView(com.pelnelio.tatapower.R.id.eltEmail);
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "eltEmail");
			inputItem = new InputItem(activity, editText);
			inputItem.setHint(this.getMlString(com.pelnelio.tatapower.R.string.ML_MYACCOUNT_Txt_EmailId));
			inputItem.inputLayout.setEnabled(false);
			this.emailField = inputItem;
			activity = this.requireActivity();
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
			editText = (ExSCMEditText)this.findCachedView(com.pelnelio.tatapower.R.id.eltMobile);
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "eltMobile");
			inputItem = new InputItem(activity, editText);
			inputItem.setHint(this.getMlString(com.pelnelio.tatapower.R.string.ML_MYACCOUNT_ContactNum_Primary));
			inputItem.inputLayout.setEnabled(false);
			this.mobileField = inputItem;
			activity = this.requireActivity();
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
			editText = (ExSCMEditText)this.findCachedView(com.pelnelio.tatapower.R.id.eltWhatsappNumber);
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "eltWhatsappNumber");
			inputItem = new InputItem(activity, editText);
			inputItem.setHint(this.getMlString(com.pelnelio.tatapower.R.string.ML_WhatsApp_Number));
			// Number field setup: input type, a ten-position mask, and the phone max length from
			// InputLengthRules, followed by four validators added in order.
			inputItem.setInputType(6, 1);
			InputLengthRules rules = InputLengthRules.instance;
			inputItem.setPattern("##########");
			inputItem.setMaxLength(rules.getPhoneMaxLength());
			BaseValidator[] baseValidators = new BaseValidator[1];
			String message = app.model2.AppUtils.getResourceText(com.pelnelio.tatapower.R.string.ML_Enter_WhatsApp_Number);
			// Two PhoneNumberValidator checks with different messages; the first reports the
			// enter-number text and the second the invalid-number text.
			baseValidators[0] = new PhoneNumberValidator(message, true, 2);
			inputItem.addValidators(baseValidators);
			baseValidators = new BaseValidator[1];
			message = app.model2.AppUtils.getResourceText(com.pelnelio.tatapower.R.string.ML_Msg_onetimepayment_InvalidMobileNumber);
			baseValidators[0] = new PhoneNumberValidator(message, true, 1);
			inputItem.addValidators(baseValidators);
			baseValidators = new BaseValidator[1];
			int minLength = rules.getPhoneMaxLength();
			int maxLength = rules.getPhoneMaxLength();
			message = app.model2.AppUtils.getResourceText(com.pelnelio.tatapower.R.string.ML_Msg_onetimepayment_InvalidMobileNumber);
			// Minimum and maximum are both the phone max length, so the accepted length range is a
			// single value.
			baseValidators[0] = new CharFilteredLengthValidator(minLength, maxLength, message, "##########", false, true, 16);
			inputItem.addValidators(baseValidators);
			baseValidators = new BaseValidator[1];
			message = app.model2.AppUtils.getResourceText(com.pelnelio.tatapower.R.string.ML_Msg_onetimepayment_InvalidMobileNumber);
			// The last check uses MobilePrefixValidator, which rejects numbers whose first three
			// masked digits are above 599.
			baseValidators[0] = new MobilePrefixValidator(message);
			inputItem.addValidators(baseValidators);
			this.whatsAppField = inputItem;
			// Both buttons are cast from findCachedView and given localized labels before their
			// listeners are attached.
			SCMButton btnNext = (SCMButton)this.findCachedView(com.pelnelio.tatapower.R.id.btnNext);
			btnNext.setText(this.getMlString(com.pelnelio.tatapower.R.string.ML_Master_accbtn_Submit));
			SCMButton btnCancel = (SCMButton)this.findCachedView(com.pelnelio.tatapower.R.id.btnCancel);
			btnCancel.setText(this.getMlString(com.pelnelio.tatapower.R.string.ML_OTP_Btn_Cancel));
			View nextButton = this.findCachedView(com.pelnelio.tatapower.R.id.btnNext);
			if (nextButton != null) {
				// Submit starts validation of whatsAppField, and the result is delivered to
				// WhatsAppOptionListener.
				nextButton.setOnClickListener(new ButtonClickListener(this, 0));
			}
			View cancelButton = this.findCachedView(com.pelnelio.tatapower.R.id.btnCancel);
			if (cancelButton != null) {
				cancelButton.setOnClickListener(new ActionClickListener(this, 7));
			}
			// At this point preferences is still the ConsumerInfo created with the field, and the
			// fields show its initial values.
			this.applyPreferenceValues();
			this.hideLoader();
			// Requests the WhatsApp preference of the selected account
			ServiceAddress address = this.serviceAddress;
			// Without an account address, no request is sent and the fields keep those values.
			if (address != null) {
				AccountViewModel accountViewModel = this.viewModel;
				if (accountViewModel == null) {
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
				String caNumber = address.caNumber;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(caNumber, "caNumber");
				ParserProvider repository = accountViewModel.getAccountApi();
				Objects.requireNonNull(repository);
				// The only request parameter maps CANumber to the account's caNumber, which the
				// preceding check requires to be non-null.
				HashMap params = GeneralUtils.singletonStringMap("CANumber", caNumber);
				String url = "https://api-prod.example/PortalAPI/Account/GetWhatsAppNotificationUpdate";
				SharedUser sharedUser = SharedUser.INSTANCE;
				// Some user types are served by another API base path
				if (SharedUser.usesSolarApi()) {
					url = StringsKt.replace("https://api-prod.example/PortalAPI/Account/GetWhatsAppNotificationUpdate",
							"https://api-prod.example/PortalAPI/",
							"https://api-prod.example/SolarAPI/", false);
				} else if (SharedUser.usesCdApi()) {
					url = StringsKt.replace("https://api-prod.example/PortalAPI/Account/GetWhatsAppNotificationUpdate",
							"https://api-prod.example/PortalAPI/",
							"https://api-prod.example/CD-API/", false);
				} else if (SharedUser.usesDdlApi()) {
					url = StringsKt.replace("https://api-prod.example/PortalAPI/Account/GetWhatsAppNotificationUpdate",
							"https://api-prod.example/PortalAPI/",
							"https://api-prod.example/DDL-API/", false);
				} else if (SharedUser.usesEvApi()) {
					url = StringsKt.replace("https://api-prod.example/PortalAPI/Account/GetWhatsAppNotificationUpdate",
							"https://api-prod.example/PortalAPI/",
							"https://svc-v2.example/EVAPI/", false);
				}
				// Sent through the view model's account repository with the
				// GET_WHATSAPP_PREFERENCE tag string.
				ApiRequest.sendRequest(repository, url, "GET_WHATSAPP_PREFERENCE", params, null, null, false, false, 0, null, false, null, false,
						4088, null);
			}

		}
		// Fills the input fields from the consumer info
		public final void applyPreferenceValues() {
			// Each field is skipped while it is null, so calling this method before onViewCreated
			// builds the fields changes nothing.
			InputItem inputItem = this.emailField;
			if (inputItem != null) {
				inputItem.setLayoutText(this.preferences.email);
			}

			inputItem = this.mobileField;
			if (inputItem != null) {
				inputItem.setLayoutText(this.preferences.mobile);
			}

			inputItem = this.consumerNameField;
			if (inputItem != null) {
				inputItem.setLayoutText(this.preferences.lvMessage);
			}

			inputItem = this.consumerNumberField;
			if (inputItem != null) {
				inputItem.setLayoutText(this.preferences.consumerNo);
			}

			inputItem = this.whatsAppField;
			if (inputItem != null) {
				inputItem.setLayoutText(this.preferences.whatsAppMobile);
			}

		}
	@Override
		public final View onCreateView
		(LayoutInflater inflater,
		 ViewGroup container,
		 Bundle savedInstanceState){
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater,"inflater");
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		return inflater.inflate(com.pelnelio.tatapower.R.layout.fragment_whatsapp_preference_mumbai,
			container, false);
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Dropping cached views here keeps references to the destroyed hierarchy from being
		// reused; the next lookups after view creation fill the cache again.
		this.viewCache72.clear();
	}

	/**
	 * Returns the cached view for id, or looks it up in the current view and caches it if found.
	 * Returns null when there is no view yet or no view with that id, and such misses are not
	 * cached.
	 */
	public final View findCachedView(int id) {
			View view = (View)this.viewCache72.get(id);
			if (view == null) {
				View view1 = this.getView();
				if (view1 == null) {
					return null;
				}
				view = view1.findViewById(id);
				if (view != null) {
					this.viewCache72.put(id, view);
				}
			}

			return view;
		}

		@Override
		public final void clearViewCache() {
			this.viewCache72.clear();
		}

		@Override
		public final void onReset() {
			// Registers three observers, one per LiveData, with this fragment as lifecycle owner;
			// each null check throws if onRefresh has not assigned viewModel.
			AccountViewModel accountViewModel = this.viewModel;
			if (accountViewModel == null) {
				kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}

			accountViewModel.getWhatsappPreferenceLiveData().observe(this, new EventObserver2(this, 23));
			accountViewModel = this.viewModel;
			if (accountViewModel == null) {
				kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}

			accountViewModel.getWhatsappPreferenceDataLiveData().observe(this, new SwitchingObserver(this, 15));
			accountViewModel = this.viewModel;
			if (accountViewModel == null) {
				kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}

			accountViewModel.dataLiveData.observe(this, new DispatchObserver(this, 10));
		}
	}
