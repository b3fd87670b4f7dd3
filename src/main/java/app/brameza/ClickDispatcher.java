/*
 * Runs one of many unrelated screen actions when a view is clicked, chosen by the integer id given
 * with a target object when the listener is built. onClick reads the id, casts the target to the
 * type that branch expects and then acts on it. The actions include clearing or swapping
 * trip-planner inputs, dismissing dialogs, opening other screens or intents, and building a period
 * filter sheet for payment history. Others hand an RFID form's rules to a FormValidator or make
 * another utility account the default. The private rethrow helper lets the default branch pass
 * checked exceptions out of onClick, which cannot declare them.
 */
package app.brameza;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.scm.galnotec.usage.view.UsageHistoryDetailActivity;
import com.pelnelio.scm.module.common.view.CommonActivity;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Ref;

import app.usage3.SingleItemSelectListener;
import app.wallet.PaytmWebFragment;
import app.wallet.PaymentHistoryFragment;
import app.wallet.BillingFragment;
import app.wallet.PendingPaymentsFragment;

import app.address.ServiceAddressHelper;
import app.address.ServiceAddressListLoader;

import app.evcharging.EmEVStationMapFragment;
import app.evcharging.ElectricVehicleFragment;
import app.evcharging.MapFragment;
import app.evcharging.DestinationWatcherAttacher;
import app.evcharging.SourceWatcherAttacher;
import app.evcharging.TripPlannerFragment;
import app.evcharging.EvDirectionsFragment;
import app.evcharging.ChargingStationListFragment;
import app.evcharging.TripPlannerFragment2;
import app.evcharging.ChargingStationsFragment;
import app.evcharging.AddTextWatcherRunnable;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import app.station.details.AmountBinding;
import app.station.details.DropDownBinding;
import com.pelnelio.tatapower.databinding.EmStationMapFragmentBinding;

import app.util2.AppUtils;
import app.util2.ModuleNavigator;
import app.util2.DateUtils;
import app.util2.ThemeUtils;

import app.camera.capture.TaskDispatcher;


import com.pelnelio.tatapower.databinding.EmChargingStationListFragmentBinding;

import app.binding.BindingHolder;

import app.rfid3.RfidRegisterStepOneFragment;
import app.rfid3.RfidRegisterReviewFragment;
import app.rfid3.RfidPaymentSelectionFragment;
import app.rfid3.SubmitCallbacks;

import app.callbacks2.LifecycleCallbacks;

import app.base2.DialogDismissClickListener;


import app.ui.clicks.ActionClickListener;
import app.ui.clicks.OptionItemAdapter;

import app.model.ActionCallback;

import app.account.model.InputItem;

import app.password.TextInputRules;
import app.password.FormValidator;

import app.account.UtilityAccount;

import app.account2.ServiceAccountFragment;
import app.account2.PaymentMethodFragment;

import accountinfo.ServiceAddress;

import app.location3.PreferredLocationDialog;
import app.location3.PreferredLocationDetailFragment;
import app.location3.ReturnToStackCallback;

import app.login2.RegisterFragment;

import app.payment.ui.SuccessFragment;

import schedule2.AddScheduleFragment;
import schedule2.ScheduleEditFragment;

import app.usage3.PeriodFilterSheet;

import app.profile.ProfileUtils;



import decoration.SpacingDecoration;

import wallet.payment.adapter.PaymentMethodAdapter;


import analytics.Analytics;


import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses which branch onClick runs, and so what type target must have; both fields are fixed
     * for the life of the listener.
     */
    public final int id;
    /**
     * Cast in onClick to the type of the chosen branch: a fragment, a binding, a view holder or an
     * activity. A target of another type fails with ClassCastException on the first click, not at
     * construction.
     */
    public final Object target;

    /**
     * Stores the pair without checks; a null target is caught only when a click arrives, by the
     * not-null check each branch runs.
     */
    public ClickDispatcher(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    /**
     * Each case returns after its work, so no branch falls through into the next.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 2 to 28 but 12 and 22 have their own branches. Any other id falls to the default branch, which
        // expects a ServiceAccountFragment.
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            case 2:
                ChargingStationsFragment chargingStationsFragment = (ChargingStationsFragment) obj;
                ChargingStationsFragment.Companion stationsCompanion = ChargingStationsFragment.Companion;
                // Every branch runs a not-null check like this right after its cast, so a null
                // target fails here under the given name and not deeper in the branch.
                Intrinsics.checkNotNullParameter(chargingStationsFragment, "this$0");
                // Asks the fragment to fetch its station list again; nothing else on screen is
                // touched here.
                chargingStationsFragment.requestStationList();
                return;
            case 3:
                // Works on the binding directly, with no fragment involved: the station search
                // field is emptied.
                EmChargingStationListFragmentBinding paymentCellBinding = (EmChargingStationListFragmentBinding) obj;
                int defaultFlag = ChargingStationListFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(paymentCellBinding, "$this_with");
                paymentCellBinding.edtSearch.setText("");
                return;
            case 4:
                EmStationMapFragmentBinding mapLegendBinding = (EmStationMapFragmentBinding) obj;
                EmEVStationMapFragment.Companion mapCompanion = EmEVStationMapFragment.Companion;
                Intrinsics.checkNotNullParameter(mapLegendBinding, "$this_with");
                // Opens the legend panel: the legends and the close icon become visible, and the
                // information icon is set to gone, so it takes no space in the layout.
                LinearLayout mapLegends = mapLegendBinding.mapLegends;
                Intrinsics.checkNotNullExpressionValue(mapLegends, "mapLegends");
                AppUtils.showView(mapLegends);
                IconTextView iconClose = mapLegendBinding.iconClose;
                Intrinsics.checkNotNullExpressionValue(iconClose, "iconClose");
                AppUtils.showView(iconClose);
                IconTextView iconInformation = mapLegendBinding.iconInformation;
                Intrinsics.checkNotNullExpressionValue(iconInformation, "iconInformation");
                AppUtils.setGone(iconInformation);
                return;
            case 5:
                int plannerDefaultValue = TripPlannerFragment.DEFAULT_VALUE;
                TripPlannerFragment tripPlannerFragment = (TripPlannerFragment) obj;
                Intrinsics.checkNotNullParameter(tripPlannerFragment, "this$0");
                // The check throws if the binding is null, so the swap runs only against a live
                // binding.
                AmountBinding amountBinding = tripPlannerFragment.getBinding();
                Intrinsics.checkNotNull(amountBinding);
                // Both watchers are removed before the texts are rewritten, so the two setText
                // calls below do not reach them. Clearing focus leaves neither field focused
                // during the swap.
                amountBinding.sourceInput.removeTextChangedListener(tripPlannerFragment.getSourceWatcher());
                amountBinding.destinationInput.removeTextChangedListener(tripPlannerFragment.getDestinationWatcher());
                amountBinding.sourceInput.clearFocus();
                amountBinding.destinationInput.clearFocus();
                // The source text is copied into a String first, because the source field is
                // overwritten on the next line. For example, source "Pune" and destination
                // "Mumbai" become "Mumbai" and "Pune".
                String sourceText = String.valueOf(amountBinding.sourceInput.getText());
                amountBinding.sourceInput.setText(amountBinding.destinationInput.getText());
                amountBinding.destinationInput.setText(sourceText);
                // The coordinates swap through a temporary in the same way, so each field's text
                // stays paired with its LatLng.
                LatLng latLng = tripPlannerFragment.getSourceLatLng();
                tripPlannerFragment.setSourceLatLng(tripPlannerFragment.getDestinationLatLng());
                tripPlannerFragment.setDestinationLatLng(latLng);
                // Both runnables run on the fragment's handler no sooner than 800 ms later, each
                // receiving the binding and the fragment. A second quick tap schedules another
                // pair.
                tripPlannerFragment.getHandler().postDelayed(new SourceWatcherAttacher(amountBinding, tripPlannerFragment, 1), 800L);
                tripPlannerFragment.getHandler().postDelayed(new DestinationWatcherAttacher(amountBinding, tripPlannerFragment, 1), 800L);
                return;
            case 6:
                // Clears only the destination, moves focus there and hides its search icon; the
                // source field and the stored coordinates keep their values.
                AmountBinding clearedAmountBinding = (AmountBinding) obj;
                int plannerDefault = TripPlannerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(clearedAmountBinding, "$this_with");
                clearedAmountBinding.destinationInput.setText("");
                clearedAmountBinding.destinationInput.requestFocus();
                IconTextView destinationSearchIcon = clearedAmountBinding.txtDestinationSearch;
                Intrinsics.checkNotNullExpressionValue(destinationSearchIcon, "txtDestinationSearch");
                AppUtils.setGone(destinationSearchIcon);
                return;
            case 7:
                // Same swap as id 5, but for TripPlannerFragment2, whose binding, watchers,
                // coordinates and handler are read as fields rather than through getters.
                TripPlannerFragment2 routePlannerFragment = (TripPlannerFragment2) obj;
                TripPlannerFragment2.Companion plannerCompanion = TripPlannerFragment2.Companion;
                Intrinsics.checkNotNullParameter(routePlannerFragment, "this$0");
                DropDownBinding dropDownBinding = routePlannerFragment.binding;
                Intrinsics.checkNotNull(dropDownBinding);
                dropDownBinding.sourceInput.removeTextChangedListener(routePlannerFragment.sourceWatcher);
                dropDownBinding.destinationInput.removeTextChangedListener(routePlannerFragment.destinationWatcher);
                dropDownBinding.sourceInput.clearFocus();
                dropDownBinding.destinationInput.clearFocus();
                String routeSourceText = String.valueOf(dropDownBinding.sourceInput.getText());
                dropDownBinding.sourceInput.setText(dropDownBinding.destinationInput.getText());
                dropDownBinding.destinationInput.setText(routeSourceText);
                LatLng routeLatLng = routePlannerFragment.sourceLatLng;
                routePlannerFragment.sourceLatLng = routePlannerFragment.destLatLng;
                routePlannerFragment.destLatLng = routeLatLng;
                // Posted with the same 800 ms delay as id 5, each runnable receiving the binding
                // and the fragment.
                routePlannerFragment.handler.postDelayed(new TaskDispatcher(dropDownBinding, routePlannerFragment, 20), 800L);
                routePlannerFragment.handler.postDelayed(new AddTextWatcherRunnable(dropDownBinding, routePlannerFragment, 1), 800L);
                return;
            case 8:
                // Mirrors id 6 for TripPlannerFragment2's binding: the destination is cleared and
                // focused, and its search icon is hidden.
                DropDownBinding clearedDropDownBinding = (DropDownBinding) obj;
                TripPlannerFragment2.Companion routeCompanion = TripPlannerFragment2.Companion;
                Intrinsics.checkNotNullParameter(clearedDropDownBinding, "$this_with");
                clearedDropDownBinding.destinationInput.setText("");
                clearedDropDownBinding.destinationInput.requestFocus();
                IconTextView routeDestinationSearchIcon = clearedDropDownBinding.txtDestinationSearch;
                Intrinsics.checkNotNullExpressionValue(routeDestinationSearchIcon, "txtDestinationSearch");
                AppUtils.setGone(routeDestinationSearchIcon);
                return;
            case 9:
                ElectricVehicleFragment electricVehicleFragment = (ElectricVehicleFragment) obj;
                ElectricVehicleFragment.Companion vehicleCompanion = ElectricVehicleFragment.Companion;
                Intrinsics.checkNotNullParameter(electricVehicleFragment, "this$0");
                // Opens the module keyed "ADD_EV" with no extra arguments, using the fragment's
                // context. requireContext throws if the fragment is no longer attached.
                ModuleNavigator moduleNavigator = ModuleNavigator.INSTANCE;
                Context requireContext = electricVehicleFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                moduleNavigator.openModule(requireContext, "ADD_EV", null);
                return;
            case 10:
                MapFragment evConnectorFragment = (MapFragment) obj;
                MapFragment.Companion connectorCompanion = MapFragment.Companion;
                Intrinsics.checkNotNullParameter(evConnectorFragment, "this$0");
                // The loading dialog may be absent; the click then does nothing.
                BottomSheetDialog alertDialogHandle = evConnectorFragment.loadingDialog;
                if (alertDialogHandle != null) {
                    alertDialogHandle.dismiss();
                    return;
                }
                return;
            case 11:
                EvDirectionsFragment evDirectionsFragment = (EvDirectionsFragment) obj;
                EvDirectionsFragment.Companion directionsCompanion = EvDirectionsFragment.Companion;
                Intrinsics.checkNotNullParameter(evDirectionsFragment, "this$0");
                // The destination is written as "lat,lng" from the fragment's getters, in their
                // default string form with no rounding. For example, destLat 18.52 and destLng
                // 73.85 give 18.52,73.85.
                Uri uri = Uri.parse("http://maps.google.com/maps?daddr=" + evDirectionsFragment.getDestLat() + ',' + evDirectionsFragment.getDestLng());
                // An ACTION_VIEW intent lets the system choose an app for the URL; if no app can
                // handle it, startActivity throws ActivityNotFoundException.
                evDirectionsFragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            case 13:
                BillingFragment billDeskPaymentFragment = (BillingFragment) obj;
                BillingFragment.Companion billDeskCompanion = BillingFragment.companion;
                Intrinsics.checkNotNullParameter(billDeskPaymentFragment, "this$0");
                // The sheet is dismissed only if it exists, but unlike ids 10 and 14,
                // showTransactionStatus runs in either case.
                BottomSheetDialog billDeskDialog = billDeskPaymentFragment.bottomSheetDialog;
                if (billDeskDialog != null) {
                    billDeskDialog.dismiss();
                }
                billDeskPaymentFragment.showTransactionStatus();
                return;
            case 14:
                PaytmWebFragment paytmWebFragment = (PaytmWebFragment) obj;
                PaytmWebFragment.Companion paytmCompanion = PaytmWebFragment.Companion;
                Intrinsics.checkNotNullParameter(paytmWebFragment, "this$0");
                // Closes the web fragment's bottom sheet when one exists; otherwise the tap is
                // ignored.
                BottomSheetDialog paytmDialog = paytmWebFragment.bottomSheet;
                if (paytmDialog != null) {
                    paytmDialog.dismiss();
                    return;
                }
                return;
            case 15:
                PaymentHistoryFragment paymentHistoryFragment = (PaymentHistoryFragment) obj;
                PaymentHistoryFragment.Companion paymentHistoryCompanion = PaymentHistoryFragment.Companion;
                Intrinsics.checkNotNullParameter(paymentHistoryFragment, "this$0");
                // The fragment's current default filter becomes the initial selection in the sheet
                // built below.
                final OptionItem optionItem = paymentHistoryFragment.defaultFilter;
                // Inflated with a null parent, so the root's XML layout params are not applied
                // until the view is set as dialog content.
                View inflate = paymentHistoryFragment.getLayoutInflater().inflate(R.layout.em_charging_history_filter_bottomsheet, null);
                Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R…filter_bottomsheet, null)");
                FragmentActivity requireActivity = paymentHistoryFragment.requireActivity();
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity);
                Window window = bottomSheetDialog.getWindow();
                if (window != null) {
                    // getWindow can be null, hence the guard; the transparent background leaves
                    // only the inflated layout drawn.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                bottomSheetDialog.setContentView(inflate);
                // Order matters here. In the dialog, setCanceledOnTouchOutside(true) turns
                // cancelable back on, so after these two lines both back press and an outside
                // touch dismiss the sheet.
                bottomSheetDialog.setCancelable(false);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                // The holder is created empty so the reset and item-select listeners can capture
                // it now and still reach the adapter stored in it further down.
                final Ref.ObjectRef adapterRef = new Ref.ObjectRef();
                final ArrayList<OptionItem> periodOptions = new ArrayList<>();
                // Five fixed period options in display order, from LAST_TWENTY_TRANSACTIONS to
                // LAST_ONE_YEAR, each labelled by a localized string from the fragment.
                periodOptions.add(new OptionItemImpl("LAST_TWENTY_TRANSACTIONS", paymentHistoryFragment.getMlString(R.string.ML_Last_Twenty_transactions), "", false, 24));
                periodOptions.add(new OptionItemImpl("LAST_ONE_MONTH", paymentHistoryFragment.getMlString(R.string.ML_Last_One_Month), "1", false, 24));
                periodOptions.add(new OptionItemImpl("LAST_THREE_MONTH", paymentHistoryFragment.getMlString(R.string.ML_Last_Three_Months), "3", false, 24));
                periodOptions.add(new OptionItemImpl("LAST_SIX_MONTH", paymentHistoryFragment.getMlString(R.string.ML_Last_Six_Months), "6", false, 24));
                periodOptions.add(new OptionItemImpl("LAST_ONE_YEAR", paymentHistoryFragment.getMlString(R.string.ML_Last_One_Year), "12", false, 24));
                // One list is shared by the adapter, the item-select listener, the reset listener
                // and the apply listener. A pick made in the list is therefore in the same list
                // that apply receives.
                final ArrayList<OptionItem> selectedPeriods = new ArrayList<>();
                selectedPeriods.add(optionItem);
                // Views are looked up through the dialog after setContentView. Any of them is null
                // if the layout lacks that id, hence each guarded use.
                CardView cardView = (CardView) bottomSheetDialog.findViewById(R.id.cvFilterBottomSheet);
                if (cardView != null) {
                    paymentHistoryFragment.styleCardView(cardView);
                }
                TextView cancelView = (TextView) bottomSheetDialog.findViewById(R.id.tvCancel);
                TextView resetView = (TextView) bottomSheetDialog.findViewById(R.id.tvReset);
                TextView headingView = (TextView) bottomSheetDialog.findViewById(R.id.tvHeading);
                if (headingView != null) {
                    headingView.setText(paymentHistoryFragment.getMlString(R.string.ML_Common_SelectPeriod));
                }
                if (cancelView != null) {
                    ProfileUtils.setTextColorFromHex(ThemeUtils.instance, cancelView);
                }
                if (resetView != null) {
                    ProfileUtils.setTextColorFromHex(ThemeUtils.instance, resetView);
                }
                final RecyclerView recyclerView = (RecyclerView) bottomSheetDialog.findViewById(R.id.rcvOptions);
                final SCMButton applyButton = (SCMButton) bottomSheetDialog.findViewById(R.id.btnApplyFilters);
                if (applyButton != null) {
                    // Apply, cancel and reset get their listeners before the adapter exists. Reset
                    // receives adapterRef rather than the adapter itself, so it sees the adapter
                    // once it is assigned.
                    applyButton.setOnClickListener(new app.paperless.ActionClickListener(paymentHistoryFragment, selectedPeriods, bottomSheetDialog, 2));
                }
                if (cancelView != null) {
                    cancelView.setOnClickListener(new DialogDismissClickListener(bottomSheetDialog, 6));
                }
                if (resetView != null) {
                    resetView.setOnClickListener(new ActionClickListener(paymentHistoryFragment, periodOptions, selectedPeriods, adapterRef, 5));
                }
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(paymentHistoryFragment.getContext());
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(mLayoutManager);
                }
                final SingleItemSelectListener selectedOptionAdapter = new SingleItemSelectListener(selectedPeriods, adapterRef);
                // Assigned only after both listeners captured adapterRef; until this line, element
                // is null.
                adapterRef.element = new OptionItemAdapter(periodOptions, selectedPeriods, selectedOptionAdapter);
                if (recyclerView != null) {
                    // The 16dp margin dimension is cast to int, dropping any fraction of a pixel,
                    // for the spacing between items.
                    final int spacing = (int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.margin_16dp);
                    recyclerView.addItemDecoration(new SpacingDecoration(spacing, 1));
                }
                if (recyclerView != null) {
                    recyclerView.setAdapter((RecyclerView.Adapter) adapterRef.element);
                }
                // Shown last, once the content, listeners, decoration and adapter are in place.
                bottomSheetDialog.show();
                return;
            case 16:
                PendingPaymentsFragment pendingPaymentsFragment = (PendingPaymentsFragment) obj;
                PendingPaymentsFragment.Companion pendingPaymentsArgs = PendingPaymentsFragment.Companion;
                Intrinsics.checkNotNullParameter(pendingPaymentsFragment, "this$0");
                // Goes back through the host activity the fragment holds; with none, nothing
                // happens.
                Activity activity = pendingPaymentsFragment.hostActivity;
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 17:
                PaymentMethodAdapter.AddWalletHolder addWalletHolder = (PaymentMethodAdapter.AddWalletHolder) obj;
                int noFlag = PaymentMethodAdapter.AddWalletHolder.NO_FLAG;
                Intrinsics.checkNotNullParameter(addWalletHolder, "this$0");
                // Adding a wallet is left to the holder's listener; a holder without one ignores
                // the tap.
                PaymentMethodAdapter.ActionListener actionListener = addWalletHolder.listener;
                if (actionListener != null) {
                    actionListener.onAddWallet();
                    return;
                }
                return;
            case 18:
                PreferredLocationDetailFragment preferredLocationDetailFragment = (PreferredLocationDetailFragment) obj;
                PreferredLocationDetailFragment.Companion preferredLocationDetailFragmentCompanion = PreferredLocationDetailFragment.companion;
                Intrinsics.checkNotNullParameter(preferredLocationDetailFragment, "this$0");
                // The dialog's arguments carry the fragment's current preferred-type data and an
                // operation type of 2.
                Bundle bundle = new Bundle();
                bundle.putParcelable("PREFERRED_TYPE_DATA", preferredLocationDetailFragment.preferredTypeData);
                bundle.putInt("KEY_OPERATION_TYPE", 2);
                FragmentManager childFragmentManager = preferredLocationDetailFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // The callback is set on the dialog's field directly rather than passed through
                // arguments. The dialog is then shown in the fragment's child manager under a
                // fixed tag.
                ReturnToStackCallback listener = new ReturnToStackCallback(preferredLocationDetailFragment);
                PreferredLocationDialog addEditPreferredLocationDialog = new PreferredLocationDialog();
                addEditPreferredLocationDialog.setArguments(bundle);
                addEditPreferredLocationDialog.dialogHelper = listener;
                addEditPreferredLocationDialog.show(childFragmentManager, "AddEditPreferredLocationDialogFragment");
                return;
            case 19:
                RegisterFragment registerFragment = (RegisterFragment) obj;
                RegisterFragment.EMRegisterHyperLinkFragmentCompanion registerCompanion = RegisterFragment.Companion41;
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                // Opens the legal screen with the FAQ flag off. NEW_TASK is added to the intent
                // built by CommonActivity's factory before the fragment starts it.
                Bundle legalBundle = new Bundle();
                legalBundle.putBoolean("showFaq", false);
                CommonActivity.IntentFactory intentFactory = CommonActivity.FACTORY;
                Context registerContext = registerFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(registerContext, "requireContext()");
                Intent createIntent = intentFactory.createIntent(registerContext, "LEGAL", legalBundle);
                createIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                registerFragment.startActivity(createIntent);
                return;
            case 20:
                RfidPaymentSelectionFragment rfidPaymentSelectionFragment = (RfidPaymentSelectionFragment) obj;
                int defaultState = RfidPaymentSelectionFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(rfidPaymentSelectionFragment, "this$0");
                // A null callback is treated as an unset late-init property and throws
                // UninitializedPropertyAccessException naming callBack. The throw null after it is
                // never reached and only ends the branch for the compiler.
                LifecycleCallbacks lifecycleCallbacks = rfidPaymentSelectionFragment.callback;
                if (lifecycleCallbacks != null) {
                    lifecycleCallbacks.onFinished();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callBack");
                    throw null;
                }
            case 21:
                RfidRegisterStepOneFragment rfidRegisterStepOneFragment = (RfidRegisterStepOneFragment) obj;
                int zeroArg = RfidRegisterStepOneFragment.ZERO_ARG;
                Intrinsics.checkNotNullParameter(rfidRegisterStepOneFragment, "this$0");
                final ArrayList<TextInputRules> validationRules = new ArrayList<>();
                InputItem nameItem = rfidRegisterStepOneFragment.getNameValidator();
                Intrinsics.checkNotNull(nameItem);
                validationRules.add(nameItem.getValidationManager());
                InputItem emailItem = rfidRegisterStepOneFragment.getEmailValidator();
                Intrinsics.checkNotNull(emailItem);
                validationRules.add(emailItem.getValidationManager());
                InputItem gstItem = rfidRegisterStepOneFragment.getGstValidator();
                Intrinsics.checkNotNull(gstItem);
                validationRules.add(gstItem.getValidationManager());
                InputItem pinCodeItem = rfidRegisterStepOneFragment.getPinCodeValidator();
                Intrinsics.checkNotNull(pinCodeItem);
                validationRules.add(pinCodeItem.getValidationManager());
                InputItem addressLine1Item = rfidRegisterStepOneFragment.getAddressLine1Validator();
                Intrinsics.checkNotNull(addressLine1Item);
                validationRules.add(addressLine1Item.getValidationManager());
                InputItem addressLine2Item = rfidRegisterStepOneFragment.getAddressLine2Validator();
                Intrinsics.checkNotNull(addressLine2Item);
                validationRules.add(addressLine2Item.getValidationManager());
                Context validatorContext = rfidRegisterStepOneFragment.requireContext();
                // A new FormValidator is made on each click. Its callback is set before
                // replaceValidations, so it is already present when the list is handed over.
                FormValidator formValidator = new FormValidator(validatorContext);
                formValidator.callback = new SubmitCallbacks(rfidRegisterStepOneFragment);
                formValidator.replaceValidations(validationRules);
                return;
            case 23:
                SuccessFragment successFragment = (SuccessFragment) obj;
                SuccessFragment.Companion successCompanion = SuccessFragment.Companion;
                Intrinsics.checkNotNullParameter(successFragment, "this$0");
                // Hands the tap to the fragment's action listener, if any; with none set, the tap
                // is ignored.
                ActionCallback actionCallback = successFragment.listener;
                if (actionCallback != null) {
                    actionCallback.onAction();
                    return;
                }
                return;
            case 24:
                AddScheduleFragment addScheduleFragment = (AddScheduleFragment) obj;
                AddScheduleFragment.Companion schedulingCompanion = AddScheduleFragment.Companion;
                Intrinsics.checkNotNullParameter(addScheduleFragment, "this$0");
                // Marks the custom repeat as chosen, then presets hours to "4" and clears minutes.
                // Either picker may be null and is then skipped.
                addScheduleFragment.hasCustomRepeat = true;
                InputItem hoursItem = addScheduleFragment.getHoursPicker();
                if (hoursItem != null) {
                    hoursItem.setLayoutText("4");
                }
                InputItem minutesItem = addScheduleFragment.getMinutesPicker();
                if (minutesItem != null) {
                    minutesItem.setLayoutText("");
                    return;
                }
                return;
            case 25:
                ScheduleEditFragment scheduleEditFragment = (ScheduleEditFragment) obj;
                ScheduleEditFragment.Companion scheduleEditCompanion = ScheduleEditFragment.Companion;
                Intrinsics.checkNotNullParameter(scheduleEditFragment, "this$0");
                // Same pattern as id 24 for the edit screen, but this one sets isReady and presets
                // hours to "6".
                scheduleEditFragment.isReady = true;
                InputItem editHoursItem = scheduleEditFragment.getHoursPicker();
                if (editHoursItem != null) {
                    editHoursItem.setLayoutText("6");
                }
                InputItem editMinutesItem = scheduleEditFragment.getMinutesPicker();
                if (editMinutesItem != null) {
                    editMinutesItem.setLayoutText("");
                    return;
                }
                return;
            case 26:
                PeriodFilterSheet periodFilterSheet = (PeriodFilterSheet) obj;
                Intrinsics.checkNotNullParameter(periodFilterSheet, "this$0");
                // Checks the today button if it exists. The period code becomes "T" even when the
                // button is null.
                CompoundButton todayButton = periodFilterSheet.todayButton;
                if (todayButton != null) {
                    todayButton.setChecked(true);
                }
                periodFilterSheet.selectedPeriodCode = "T";
                return;
            case 27:
                UsageHistoryDetailActivity usageHistoryDetailActivity = (UsageHistoryDetailActivity) obj;
                UsageHistoryDetailActivity.CompanionHolder usageHistoryCompanion = UsageHistoryDetailActivity.Companion;
                Intrinsics.checkNotNullParameter(usageHistoryDetailActivity, "this$0");
                // Closes the detail activity, which returns the user to whatever screen is beneath
                // it.
                usageHistoryDetailActivity.finish();
                return;
            case 28:
                PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) obj;
                int defaultRequest = PaymentMethodFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(paymentMethodFragment, "this$0");
                paymentMethodFragment.dismiss();
                return;
            // Reached by every id without a case of its own, including 0, 1, 12 and 22.
            default:
                ServiceAccountFragment serviceAccountFragment = (ServiceAccountFragment) obj;
                ServiceAccountFragment.Companion serviceAccountCompanion = ServiceAccountFragment.COMPANION;
                Intrinsics.checkNotNullParameter(serviceAccountFragment, "this$0");
                // Customer info is loaded first, then the account list is read, both on the thread
                // handling the click.
                serviceAccountFragment.loadCustomerInfo();
                final List accounts;
                try {
                    // runBlocking holds the clicking thread until the loader, running on the IO
                    // dispatcher, finishes. Its result is cast to List, so a result of another
                    // type fails with ClassCastException.
                    accounts = (List) BuildersKt.runBlocking(Dispatchers.getIO(), new ServiceAddressListLoader(null));
                } catch (Throwable thrown) {
                    // the blocking call may throw checked exceptions; pass them on unchanged
                    throw rethrow(thrown);
                }
                // Keeps each account whose customer number and account number both differ from the
                // selected account's, ignoring case. For example, with selected C1/A1, the list
                // c1/A2, C2/A1, C3/A3 keeps only C3/A3.
                final ArrayList otherAccounts = new ArrayList();
                int size = accounts.size();
                int index = 0;
                while (index < size) {
                    UtilityAccount utilityAccount = (UtilityAccount) accounts.get(index);
                    String customerNumber = utilityAccount.getCustomerNumber();
                    // selectedAccount is read and checked on every pass. A null selection throws
                    // on the first account, while an empty list never checks it.
                    ServiceAddress serviceAddress = serviceAccountFragment.selectedAccount;
                    Intrinsics.checkNotNull(serviceAddress);
                    if (!StringsKt.equals(customerNumber, serviceAddress.customerNumber, true)) {
                        String accountNumber = utilityAccount.getAccountNumber();
                        ServiceAddress selectedAccount = serviceAccountFragment.selectedAccount;
                        Intrinsics.checkNotNull(selectedAccount);
                        if (!StringsKt.equals(accountNumber, selectedAccount.accountNumber, true)) {
                            otherAccounts.add(utilityAccount);
                        }
                    }
                    index++;
                }
                // The first remaining account becomes the default, with its own account number as
                // the default number; the other accounts' flags are left as they were.
                if (otherAccounts.size() > 0) {
                    ((UtilityAccount) otherAccounts.get(0)).setDefaultAccountNumber(((UtilityAccount) otherAccounts.get(0)).getAccountNumber());
                    ((UtilityAccount) otherAccounts.get(0)).setDefaultAccount(true);
                    Objects.requireNonNull((UtilityAccount) otherAccounts.get(0));
                    // The cached selected address is cleared before the stored addresses are
                    // replaced with the remaining accounts. When no account remains, neither
                    // happens.
                    ServiceAddressHelper.selectedAddress = null;
                    try {
                        ServiceAddressHelper.replaceServiceAddresses(otherAccounts);
                    } catch (InterruptedException interrupted) {
                        // The InterruptedException leaves onClick through rethrow unchanged,
                        // without being wrapped.
                        throw rethrow(interrupted);
                    }
                }
                return;
        }
    }

    /**
     * Throws the given Throwable as it is. T is erased, so the cast does nothing at run time, and
     * checked exceptions escape without a throws clause or wrapping. The RuntimeException return
     * type only lets callers write throw rethrow(x); the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
