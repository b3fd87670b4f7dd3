/*
 * Routes clicks from many screens through one View.OnClickListener. The listener holds an integer
 * that picks the action and a target object that the action works on. onClick switches on that
 * integer and casts the target to the type that branch expects. The branch then navigates,
 * dismisses or shows a dialog, sends an event to a listener, or builds a bottom sheet. The two
 * fields never change after construction, so each instance always does the same thing. Some
 * branches change the target's own state: case 0 writes preferences, and case 27 reorders the
 * profile option list.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.bottomnavigation.AutoCloseBottomSheetBehavior;
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated;
import com.pelnelio.scm.galnotec.payment_methods.walletChooser.model.WalletOptionItem;
import com.pelnelio.scm.galnotec.usage.chooser.OptionItemUsageImpl;
import com.pelnelio.scm.galnotec.usage.view.UsageHistoryDetailActivity;
import com.pelnelio.tatapower.R;

import app.account.UserProfile;
import app.account.model.InputItem;
import analytics.Analytics;
import app.base2.DialogDismissClickListener;
import app.binding.BindingHolder;
import app.booking3.ChargingStation;
import app.booking3.DirectionRoute;
import app.booking4.DialogDismissListener;
import app.callbacks2.EventListener;
import app.callbacks2.LifecycleCallbacks;
import uh.ChargerConnector;
import app.charging.ChargeSession;
import app.charging.FilterHolder;
import app.charging.NegativeBalance;
import app.welteren.TariffItem;
import app.config2.PreferenceStore;
import decoration.DividerDecoration;
import decoration.SpacingDecoration;
import app.evcharging.AddElectricVehicleFragment;
import app.evcharging.EmEVStationMapFragment;
import app.evcharging.MapFragment;
import app.evcharging.PreviewTripDetailsFragment;
import app.evcharging.StationSelector;
import app.evcharging.TripPlannerFragment;
import app.brameza.EmUsageFilterDialogFragment;
import app.faq.FaqContent;
import app.map.cluster.ClusterRenderer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import app.password.FormValidator;
import app.password.TextInputRules;
import app.payment2.MessageBody;
import app.profile.ProfileUtils;
import app.profile.selection.ProfileAdapter;
import app.rfid3.BottomSheetPageFragment;
import app.rfid3.RfidPaymentSelectionFragment;
import app.station.details.RowClickBinding;
import app.station.details.StationDetailsBinding;
import app.ui.DialNumberFragment;
import app.ui.SendEmailDialogFragment;
import app.ui.options.ClickHandler2;
import app.ui2.CheckedChangeListener;
import app.usage.adapter.UsageItemAdapter;
import filter.UsageFilterItem;
import app.usage3.ActionClickListener;
import app.usage3.BaseProfileSelectListener;
import app.usage3.EvUsageOverviewFragment;
import app.usage3.FilterSelectListener;
import app.usage3.PeriodFilterSheet;
import app.usage3.UsageCompareFragment;
import app.usage3.UsageHistoryFragment;
import app.util2.AppUtils;
import app.util2.ModuleNavigator;
import app.util2.ThemeUtils;
import app.wallet.BillingFragment;
import app.wallet.PaymentHistoryFragment;
import app.wallet.PaymentMethodFragment;
import app.wallet.PaymentReviewFragment;
import app.wallet.PaytmWebFragment;
import app.wallet.PendingPaymentsFragment;
import app.wallet.WalletSelectionListener2;
import app.wallet2.WalletOptionAdapter;
import app.wallet4.EvHomeFragment;

import actions.MenuFragment;

import ev.charging.viewmodel.EvChargingViewModel;
import ev.home.adapter.QuickActionsAdapterDelegate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import schedule2.ViewScheduleSessionFragment;

import transaction.TransactionStatusDialog;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Bind one instance to each view and action pair. The branch is fixed when the object is built and
 * never changes between clicks.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Read only in onClick. Any value with no case of its own, including a negative one, runs the
     * last branch together with 28.
     */
    public final int caseIndex;
    /**
     * The chosen branch casts this without checking, so a wrong pairing throws ClassCastException
     * on the first click, not at construction. Every branch except 11 also rejects a null target
     * through Intrinsics.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int index = this.caseIndex;
        // Stays null unless the last branch finds a negative balance. It is then passed to
        // openModule as it is.
        Bundle bundle = null;
        // Only case 10 sets this. It stays null when there is no renderer or the renderer has no
        // marker for the station.
        Marker marker = null;
        // Never assigned, so it is the null fallback in the ternaries of cases 1 and 15. In case
        // 15 a null title then fails the CHARGED comparison.
        String str = null;
        // Part of the case 26 error tracking. It starts as the recycler id because a missing
        // rcvOptions changes no id on its path, so this is the id that gets reported.
        int missingViewId = R.id.rcvOptions;
        switch (index) {
            case 0:
                TariffOthersDetailsFragment tariffOthersDetailsFragment = (TariffOthersDetailsFragment) this.target;
                TariffOthersDetailsFragment.Companion tariffCompanion = TariffOthersDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(tariffOthersDetailsFragment, "this$0");
                // Stops the click from being handled twice: if a fragment tagged WelteRenFragment
                // is already added, the whole click does nothing.
                Fragment welteRenFragment = tariffOthersDetailsFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("WelteRenFragment");
                boolean isWelteRenAdded = false;
                if (welteRenFragment != null && welteRenFragment.isAdded()) {
                    isWelteRenAdded = true;
                }
                if (!isWelteRenAdded) {
                    // Both keys are always set, even to null. The event receiver therefore always
                    // finds the current offer and tariff under these names.
                    Bundle welteRenArgs = new Bundle();
                    welteRenArgs.putParcelable("SELECTED_OFFER_ITEM", tariffOthersDetailsFragment.selectedOffer);
                    welteRenArgs.putParcelable("SELECTED_TARIFF_ITEM", tariffOthersDetailsFragment.selectedTariff);
                    // The home persona path only saves JSON and sends no event. It saves only when
                    // connector, station and tariff are all non-null; otherwise nothing is
                    // written.
                    if (tariffOthersDetailsFragment.isHomePersona) {
                        ChargerConnector chargerConnector = tariffOthersDetailsFragment.connectorDetails;
                        if (chargerConnector != null) {
                            ChargingStation chargingStation = tariffOthersDetailsFragment.stationDetails;
                            if (chargingStation != null && tariffOthersDetailsFragment.selectedTariff != null) {
                                // Gson turns each object into a JSON string stored under a fixed
                                // preference key. Anything that reads these keys gets JSON back,
                                // not the object.
                                PreferenceStore.put("EV_CONNECTOR_DETAILS", new Gson().toJson(chargerConnector));
                                PreferenceStore.put("EM_STATION_DETAILS", new Gson().toJson(chargingStation));
                            }
                        }
                    } else if (tariffOthersDetailsFragment.isForWelteRen) {
                        // On the WelteRen path the connector is saved whenever it exists, even
                        // with no tariff selected. The extra tariff arguments are added only when
                        // a tariff exists.
                        ChargerConnector welteRenConnector = tariffOthersDetailsFragment.connectorDetails;
                        if (welteRenConnector != null) {
                            TariffItem tariffItem = tariffOthersDetailsFragment.selectedTariff;
                            if (tariffItem != null) {
                                TariffItem offerItem = tariffOthersDetailsFragment.selectedOffer;
                                boolean isHousingSociety = tariffOthersDetailsFragment.isHousingSociety;
                                Bundle tariffArgs = new Bundle();
                                // The tariff is stored again under SELECTED_TARRIF_ITEM. After
                                // putAll, the event bundle carries it under both this key and
                                // SELECTED_TARIFF_ITEM.
                                tariffArgs.putParcelable("SELECTED_TARRIF_ITEM", tariffItem);
                                // With no offer, SELECTED_OPTION_ITEM is left out entirely.
                                // SELECTED_OFFER_ITEM, set above, is present even when null.
                                if (offerItem != null) {
                                    tariffArgs.putParcelable("SELECTED_OPTION_ITEM", offerItem);
                                }
                                tariffArgs.putBoolean("IS_HOUSING_SOCIETY", isHousingSociety);
                                // Both of these flags are always false on this path, whatever
                                // screen opened the fragment.
                                tariffArgs.putBoolean("IS_REPEAT_LAST_SESSION", false);
                                tariffArgs.putBoolean("IS_QR_SCANNED", false);
                                // Merges the tariff arguments into the bundle that already holds
                                // the offer and tariff keys. A duplicate key would be overwritten
                                // by the tariff bundle's value.
                                welteRenArgs.putAll(tariffArgs);
                            }
                            PreferenceStore.put("EV_CONNECTOR_DETAILS", new Gson().toJson(welteRenConnector));
                        }
                        // CHARGE_NOW is sent whenever isForWelteRen is true, even if the connector
                        // is null and the bundle holds only the offer and tariff keys. With no
                        // listener the click has no visible effect.
                        EventListener welteRenListener = tariffOthersDetailsFragment.getCommListener();
                        if (welteRenListener != null) {
                            welteRenListener.onEvent("CHARGE_NOW", welteRenArgs);
                        }
                    }
                }
                return;
            case 1:
                DialNumberFragment dialNumberFragment = (DialNumberFragment) this.target;
                DialNumberFragment.Companion dialNumberCallbacks = DialNumberFragment.Companion;
                Intrinsics.checkNotNullParameter(dialNumberFragment, "this$0");
                // Without FAQ content no dialer opens and the click does nothing.
                if (dialNumberFragment.faqContent != null) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is needed.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    StringBuilder telBuilder = android.support.v4.media.SharedHelpers.builderOf("tel:");
                    FaqContent faqContent = dialNumberFragment.faqContent;
                    // The field is read again here and its subtitle is used as the number. For
                    // example, a subtitle of 12345 gives the URI tel:12345.
                    intent.setData(Uri.parse(telBuilder.append(faqContent != null ? faqContent.subtitle : str).toString()));
                    dialNumberFragment.startActivity(intent);
                }
                return;
            case 4:
                AddElectricVehicleFragment addElectricVehicleFragment = (AddElectricVehicleFragment) this.target;
                AddElectricVehicleFragment.Companion addVehicleCompanion = AddElectricVehicleFragment.companion;
                Intrinsics.checkNotNullParameter(addElectricVehicleFragment, "this$0");
                // Goes through the activity's back handling, so the result is the same as a
                // hardware back press, including any back stack pop.
                addElectricVehicleFragment.requireActivity().onBackPressed();
                return;
            case 5:
                StationSelector stationSelector = (StationSelector) this.target;
                Intrinsics.checkNotNullParameter(stationSelector, "this$0");
                // With no listener set the click is ignored, and selectedPosition is never read.
                StationSelector.SelectionListener routeListener = stationSelector.listener;
                if (routeListener != null) {
                    // selectedPosition must be a valid index into stations.
                    Object route = stationSelector.stations.get(stationSelector.selectedPosition);
                    Intrinsics.checkNotNullExpressionValue(route, "directionDataList[selectedRoute]");
                    // The element is cast to DirectionRoute, so stations must hold DirectionRoute
                    // objects or this throws.
                    routeListener.onItemClicked((DirectionRoute) route);
                }
                return;
            case 7:
                EmEVStationMapFragment emEVStationMapFragment = (EmEVStationMapFragment) this.target;
                EmEVStationMapFragment.Companion stationMapCompanion = EmEVStationMapFragment.Companion;
                Intrinsics.checkNotNullParameter(emEVStationMapFragment, "this$0");
                SharedUser sharedUser = SharedUser.instance;
                // A signed-in user has their active bookings fetched. Anyone else sees the
                // registration sheet instead.
                if (SharedUser.isLoggedIn()) {
                    emEVStationMapFragment.getAllActiveBookings();
                } else {
                    emEVStationMapFragment.showRegisterBottomSheet();
                }
                return;
            case 8:
                TripPlannerFragment tripPlannerFragment = (TripPlannerFragment) this.target;
                int defaultValue = TripPlannerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(tripPlannerFragment, "this$0");
                // The loader is shown first, before the non-null checks below run.
                tripPlannerFragment.showLoader();
                EvChargingViewModel viewModel = tripPlannerFragment.getViewModel();
                LatLng sourceLatLng = tripPlannerFragment.getSourceLatLng();
                // Both source and destination must be set before this click. Each checkNotNull
                // throws when its point is missing.
                Intrinsics.checkNotNull(sourceLatLng);
                double sourceLatitude = sourceLatLng.latitude;
                LatLng sourceLatLng2 = tripPlannerFragment.getSourceLatLng();
                Intrinsics.checkNotNull(sourceLatLng2);
                double sourceLongitude = sourceLatLng2.longitude;
                LatLng destinationLatLng = tripPlannerFragment.getDestinationLatLng();
                Intrinsics.checkNotNull(destinationLatLng);
                double destinationLatitude = destinationLatLng.latitude;
                LatLng destinationLatLng2 = tripPlannerFragment.getDestinationLatLng();
                Intrinsics.checkNotNull(destinationLatLng2);
                // Arguments are passed in this order: source latitude, source longitude,
                // destination latitude, destination longitude. Each getter is called twice, once
                // per coordinate.
                viewModel.fetchEnrouteDirections(sourceLatitude, sourceLongitude, destinationLatitude, destinationLatLng2.longitude);
                return;
            case 9:
                MapFragment evConnectorFragment = (MapFragment) this.target;
                MapFragment.Companion connectorCompanion = MapFragment.Companion;
                Intrinsics.checkNotNullParameter(evConnectorFragment, "this$0");
                evConnectorFragment.showProfileSelectionSheet();
                return;
            case 10:
                PreviewTripDetailsFragment previewTripDetailsFragment = (PreviewTripDetailsFragment) this.target;
                PreviewTripDetailsFragment.Companion previewCompanion = PreviewTripDetailsFragment.COMPANION;
                Intrinsics.checkNotNullParameter(previewTripDetailsFragment, "this$0");
                // When the fragment is not ready the click acts as back navigation. When it is
                // ready, the click restores the selected station's marker icon and then refreshes.
                if (previewTripDetailsFragment.isReady) {
                    EMChargingStationUpdated selectedStation = previewTripDetailsFragment.selectedStation;
                    if (selectedStation != null) {
                        ClusterRenderer<EMChargingStationUpdated> clusterRenderer = previewTripDetailsFragment.clusterRenderer;
                        if (clusterRenderer != null) {
                            marker = clusterRenderer.getMarker(selectedStation);
                        }
                        if (marker != null) {
                            EMChargingStationUpdated markedStation = previewTripDetailsFragment.selectedStation;
                            Intrinsics.checkNotNull(markedStation);
                            // icon depends on stop state and station status
                            marker.setIcon(BitmapDescriptorFactory.fromResource(markedStation.isAddedAsStop() ? R.drawable.marker_added_stop
                                    : StringsKt.equals(markedStation.getStationStatus(), "AVAILABLE", true) ? R.drawable.marker_available
                                    : StringsKt.equals(markedStation.getStationStatus(), "OUTOFORDER", true) ? R.drawable.marker_out_of_order : R.drawable.marker_unavailable));
                        }
                    }
                    // Runs even when there is no selected station or no marker was found.
                    previewTripDetailsFragment.refreshMarker();
                } else {
                    previewTripDetailsFragment.goBack();
                }
                return;
            case 11:
                QuickActionsAdapterDelegate.QuickActionsListener quickActionsListener = (QuickActionsAdapterDelegate.QuickActionsListener) this.target;
                // Here the target is the listener itself and may be null. A null target makes the
                // click do nothing, with no Intrinsics check.
                if (quickActionsListener != null) {
                    quickActionsListener.onActionSelected();
                }
                return;
            case 12:
                EvHomeFragment evHomeFragment = (EvHomeFragment) this.target;
                EvHomeFragment.Companion serviceCallbacks = EvHomeFragment.companion;
                Intrinsics.checkNotNullParameter(evHomeFragment, "this$0");
                // Hands the whole action to the fragment; nothing is read here.
                evHomeFragment.showProfileSelectionSheet();
                return;
            case 13:
                MenuFragment menuFragment = (MenuFragment) this.target;
                MenuFragment.Companion menuCompanion = MenuFragment.Companion;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                EventListener legalListener = menuFragment.getCommListener();
                if (legalListener != null) {
                    // The LEGAL event carries no argument bundle.
                    legalListener.onEvent("LEGAL", null);
                }
                return;
            case 15:
                TransactionStatusDialog transactionStatusDialog = (TransactionStatusDialog) this.target;
                int initialIndex = TransactionStatusDialog.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(transactionStatusDialog, "this$0");
                // RFID flows report back through the status callback. Any other origin logs
                // analytics and closes the host activity.
                if (transactionStatusDialog.isFromRfid) {
                    MessageBody statusDetails = transactionStatusDialog.statusDetails;
                    // The title is compared ignoring case, so Charged counts too. A missing status
                    // or title counts as not charged.
                    if (StringsKt.equals(statusDetails != null ? statusDetails.title : str, "CHARGED", true)) {
                        TransactionStatusDialog.StatusCallback callback = transactionStatusDialog.callback;
                        if (callback != null) {
                            // On success the callback is told before the dialog is dismissed. The
                            // other branch dismisses first and then cancels, so the order differs
                            // between the two.
                            callback.onComplete();
                        }
                        transactionStatusDialog.dismiss();
                    } else {
                        transactionStatusDialog.dismiss();
                        TransactionStatusDialog.StatusCallback cancelCallback = transactionStatusDialog.callback;
                        if (cancelCallback != null) {
                            cancelCallback.onCancel();
                        }
                    }
                } else {
                    Analytics statusAnalytics = Analytics.INSTANCE;
                    // Two analytics events are logged in this order, before the activity finishes.
                    statusAnalytics.logEvent(6);
                    statusAnalytics.logEvent(22);
                    // finish closes the whole host activity, not only this dialog.
                    transactionStatusDialog.requireActivity().finish();
                }
                return;
            case 16:
                BillingFragment billDeskPaymentFragment = (BillingFragment) this.target;
                BillingFragment.Companion billDeskCompanion = BillingFragment.companion;
                Intrinsics.checkNotNullParameter(billDeskPaymentFragment, "this$0");
                // Dismisses only a sheet that was already created. A null handle makes the click
                // do nothing.
                BottomSheetDialog alertDialogHandle = billDeskPaymentFragment.bottomSheetDialog;
                if (alertDialogHandle != null) {
                    alertDialogHandle.dismiss();
                }
                return;
            case 17:
                PaymentReviewFragment paymentReviewFragment = (PaymentReviewFragment) this.target;
                int defaultIndex = PaymentReviewFragment.DEFAULT_INDEX;
                                Intrinsics.checkNotNullParameter(paymentReviewFragment, "this$0");
                LifecycleCallbacks lifecycleCallbacks = paymentReviewFragment.navigator;
                if (lifecycleCallbacks != null) {
                    // Completion is reported only through the navigator. With no navigator nothing
                    // happens.
                    lifecycleCallbacks.onFinished();
                }
                return;
            case 18:
                PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) this.target;
                int paymentRequestCode = PaymentMethodFragment.NO_SELECTION;
                Intrinsics.checkNotNullParameter(paymentMethodFragment, "this$0");
                PaymentMethodFragment.OnPaymentSelected paymentMethodListener = paymentMethodFragment.getListener();
                if (paymentMethodListener != null) {
                    // The index is read at click time, so it reflects the latest selection in the
                    // fragment.
                    paymentMethodListener.onPaymentSelected(paymentMethodFragment.getSelectedIndex());
                }
                return;
            case 19:
                PaytmWebFragment paytmWebFragment = (PaytmWebFragment) this.target;
                PaytmWebFragment.Companion paytmCompanion = PaytmWebFragment.Companion;
                Intrinsics.checkNotNullParameter(paytmWebFragment, "this$0");
                Dialog dialog = paytmWebFragment.bottomSheet;
                if (dialog != null) {
                    // Shows a dialog built elsewhere. If it was never created, the click does
                    // nothing.
                    dialog.show();
                }
                return;
            case 20:
                PaymentHistoryFragment paymentHistoryFragment = (PaymentHistoryFragment) this.target;
                PaymentHistoryFragment.Companion historyCompanion = PaymentHistoryFragment.Companion;
                Intrinsics.checkNotNullParameter(paymentHistoryFragment, "this$0");
                WalletOptionItem walletOptionItem = paymentHistoryFragment.selectedWallet;
                // The wallet sheet is built fresh on every click, and only when a wallet is
                // already selected.
                if (walletOptionItem != null) {
                    View walletSheetView = paymentHistoryFragment.getLayoutInflater()
                            .inflate(R.layout.em_wallet_selection_bottomsheet_dialog, null);
                    // Inflating with a null parent means the root gets no parent layout params.
                    Intrinsics.checkNotNullExpressionValue(walletSheetView, "layoutInflater.inflate(R\u2026bottomsheet_dialog, null)");
                    FragmentActivity walletActivity = paymentHistoryFragment.requireActivity();
                    BottomSheetDialog walletDialog = new BottomSheetDialog(walletActivity);
                    Window walletWindow = walletDialog.getWindow();
                    if (walletWindow != null) {
                        // A transparent window background leaves only the inflated layout visible
                        // inside the sheet.
                        walletWindow.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    walletDialog.setContentView(walletSheetView);
                    walletDialog.setCancelable(false);
                    walletDialog.setCanceledOnTouchOutside(true);
                    // The holder starts empty so the selection listener can receive it before the
                    // adapter exists. It is filled at the assignment below, before the dialog is
                    // shown.
                    Ref.ObjectRef<WalletOptionAdapter> walletAdapterRef = new Ref.ObjectRef<>();
                    // A one-element selection list seeded with the current wallet. The adapter and
                    // the listener share this same list, so a change by one is seen by the other.
                    ArrayList<WalletOptionItem> selectedWallets = new ArrayList<>();
                    selectedWallets.add(walletOptionItem);
                    CardView walletCard = (CardView) walletDialog.findViewById(R.id.llSelectWallet);
                    if (walletCard != null) {
                        // Styling runs only if the layout contains llSelectWallet. All lookups
                        // here allow missing views, unlike case 26, which throws.
                        paymentHistoryFragment.styleCardView(walletCard);
                    }
                    // The cancel view and the option list are optional. The dialog still opens
                    // without them, just without those parts.
                    View walletCancel = (TextView) walletDialog.findViewById(R.id.itvCancel);
                    RecyclerView walletOptions = (RecyclerView) walletDialog.findViewById(R.id.rcvOptions);
                    if (walletCancel != null) {
                        walletCancel.setOnClickListener(new DialogDismissClickListener(walletDialog, 7));
                    }
                    LinearLayoutManager walletLayoutManager = new LinearLayoutManager(paymentHistoryFragment.getContext());
                    if (walletOptions != null) {
                        walletOptions.setLayoutManager(walletLayoutManager);
                    }
                    // The listener gets the shared selection, the adapter holder, the fragment and
                    // the dialog, so it can update rows and close the sheet.
                    WalletSelectionListener2 walletSelectListener = new WalletSelectionListener2(selectedWallets, walletAdapterRef, paymentHistoryFragment, walletDialog);
                    ArrayList<WalletOptionItem> wallets = paymentHistoryFragment.wallets;
                    WalletOptionAdapter walletOptionAdapter = new WalletOptionAdapter(wallets, selectedWallets, walletSelectListener);
                    // Fills the holder, so from here on the listener can reach the adapter.
                    walletAdapterRef.element = walletOptionAdapter;
                    if (walletOptions != null) {
                        walletOptions.setAdapter(walletOptionAdapter);
                    }
                    walletDialog.show();
                }
                return;
            case 21:
                RfidPaymentSelectionFragment rfidPaymentSelectionFragment = (RfidPaymentSelectionFragment) this.target;
                int defaultState = RfidPaymentSelectionFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(rfidPaymentSelectionFragment, "this$0");
                // Uses the stored host activity rather than requireActivity, so nothing happens
                // when it is null.
                Activity hostActivity = rfidPaymentSelectionFragment.hostActivity;
                if (hostActivity != null) {
                    hostActivity.onBackPressed();
                }
                return;
            case 22:
                BottomSheetPageFragment bottomSheetPageFragment = (BottomSheetPageFragment) this.target;
                int defaultStyle = BottomSheetPageFragment.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(bottomSheetPageFragment, "this$0");
                bottomSheetPageFragment.dismiss();
                return;
            case 23:
                RowClickBinding rowClickBinding = (RowClickBinding) this.target;
                Intrinsics.checkNotNullParameter(rowClickBinding, "$this_with");
                ((RelativeLayout) rowClickBinding.root).callOnClick();
                return;
            case 24:
                ViewScheduleSessionFragment viewScheduleSessionFragment = (ViewScheduleSessionFragment) this.target;
                ViewScheduleSessionFragment.Companion scheduleCompanion = ViewScheduleSessionFragment.Companion;
                Intrinsics.checkNotNullParameter(viewScheduleSessionFragment, "this$0");
                viewScheduleSessionFragment.openAddSession();
                return;
            case 26:
                UsageHistoryFragment usageHistoryFragment = (UsageHistoryFragment) this.target;
                UsageHistoryFragment.HistoryFilterCallbacks historyFilterCallbacks = UsageHistoryFragment.companion;
                Intrinsics.checkNotNullParameter(usageHistoryFragment, "this$0");
                // Read before the sheet is built. It seeds the selection so the current period
                // shows as chosen.
                UsageFilterItem currentFilter = usageHistoryFragment.filter;
                // Each click inflates a fresh view tree with no parent and builds a new dialog for
                // it.
                View filterSheetView = usageHistoryFragment.getLayoutInflater()
                        .inflate(R.layout.em_charging_history_filter_bottomsheet, null, false);
                // Holds the id to report if a required view is missing. It starts as the apply
                // button, the first view checked.
                int failedViewId = R.id.btnApplyFilters;
                // Required views are checked in nested order: apply button, llLine, rcvOptions,
                // tvCancel, tvHeading, tvReset. The sheet opens and the method returns only when
                // all are found.
                View applyFiltersButton = (SCMButton) androidx.viewbinding.ViewBindings.findChildViewById(filterSheetView, R.id.btnApplyFilters);
                if (applyFiltersButton != null) {
                    // The layout root itself must be a CardView, and it becomes the dialog
                    // content.
                    CardView filterCard = (CardView) filterSheetView;
                    LinearLayout lineLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(filterSheetView, R.id.llLine);
                    int checkedViewId = R.id.tvCancel;
                    if (lineLayout != null) {
                        RecyclerView filterRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(filterSheetView, R.id.rcvOptions);
                        if (filterRecycler != null) {
                            SCMTextView cancelText = (SCMTextView) androidx.viewbinding.ViewBindings.findChildViewById(filterSheetView, R.id.tvCancel);
                            if (cancelText != null) {
                                // Set before the heading check so a missing heading reports
                                // tvHeading. A missing tvCancel takes the else below while this
                                // still holds tvCancel.
                                checkedViewId = R.id.tvHeading;
                                if ((SCMTextView) androidx.viewbinding.ViewBindings.findChildViewById(filterSheetView, R.id.tvHeading) != null) {
                                    SCMTextView resetText = (SCMTextView) androidx.viewbinding.ViewBindings.findChildViewById(filterSheetView,
                                            R.id.tvReset);
                                    if (resetText != null) {
                                        FragmentActivity historyActivity = usageHistoryFragment.requireActivity();
                                        BottomSheetDialog filterDialog = new BottomSheetDialog(historyActivity);
                                        Window filterWindow = filterDialog.getWindow();
                                        if (filterWindow != null) {
                                            filterWindow.setBackgroundDrawableResource(android.R.color.transparent);
                                        }
                                        filterDialog.setContentView(filterCard);
                                        filterDialog.setCancelable(false);
                                        filterDialog.setCanceledOnTouchOutside(true);
                                        Ref.ObjectRef<UsageItemAdapter> filterAdapterRef = new Ref.ObjectRef<>();
                                        ArrayList<UsageFilterItem> periodOptions = new ArrayList<>();
                                        String allLabel = usageHistoryFragment.getMlString(R.string.ML_All_Option);
                                        // Each option has a key, a localized label, a unit and a
                                        // count. For example, LAST_SIX_MONTHS is MONTH with 6, and
                                        // ALL uses ALL with 1.
                                        periodOptions.add(new OptionItemUsageImpl("ALL", allLabel, "ALL", "1"));
                                        String fifteenDaysLabel = usageHistoryFragment.getMlString(R.string.ML_Last_Fifteen_days);
                                        periodOptions.add(new OptionItemUsageImpl("LAST_FIFTEEN_DAYS", fifteenDaysLabel, "DAY", "15"));
                                        String oneMonthLabel = usageHistoryFragment.getMlString(R.string.ML_Last_One_Month);
                                        periodOptions.add(new OptionItemUsageImpl("LAST_ONE_MONTH", oneMonthLabel, "MONTH", "1"));
                                        String threeMonthsLabel = usageHistoryFragment.getMlString(R.string.ML_Last_Three_Months);
                                        periodOptions.add(new OptionItemUsageImpl("LAST_THREE_MONTHS", threeMonthsLabel, "MONTH", "3"));
                                        String sixMonthsLabel = usageHistoryFragment.getMlString(R.string.ML_Last_Six_Months);
                                        periodOptions.add(new OptionItemUsageImpl("LAST_SIX_MONTHS", sixMonthsLabel, "MONTH", "6"));
                                        String oneYearLabel = usageHistoryFragment.getMlString(R.string.ML_Last_One_Year);
                                        periodOptions.add(new OptionItemUsageImpl("LAST_ONE_YEAR", oneYearLabel, "YEAR", "1"));
                                        ArrayList<UsageFilterItem> selectedFilters = new ArrayList<>();
                                        // The current filter is the single selected item. The
                                        // apply, reset and row listeners all share this list.
                                        selectedFilters.add(currentFilter);
                                        Intrinsics.checkNotNullExpressionValue(filterCard, "cvFilterBottomSheet");
                                        usageHistoryFragment.styleCardView(filterCard);
                                        ThemeUtils themeUtils = ThemeUtils.instance;
                                        // Cancel and reset take the theme's button color.
                                        // parseColor throws if the theme returns a string it
                                        // cannot parse.
                                        cancelText.setTextColor(Color.parseColor(themeUtils.getButtonColor()));
                                        resetText.setTextColor(Color.parseColor(themeUtils.getButtonColor()));
                                        // Apply gets the shared selection and the dialog. Reset
                                        // gets the adapter holder, which is filled further down,
                                        // before the sheet can be tapped.
                                        applyFiltersButton.setOnClickListener(new app.paperless.ActionClickListener(usageHistoryFragment, selectedFilters, filterDialog, 3));
                                        cancelText.setOnClickListener(new DialogDismissClickListener(filterDialog, 9));
                                        resetText.setOnClickListener(new ClickHandler2(usageHistoryFragment, selectedFilters, filterAdapterRef, 7));
                                        filterRecycler.setLayoutManager(new LinearLayoutManager(usageHistoryFragment.getContext()));
                                        FilterSelectListener filterSelectListener = new FilterSelectListener(selectedFilters, filterAdapterRef);
                                        // The adapter is created after its listener, which reaches
                                        // it through the holder. Because the dialog is shown last,
                                        // the holder is filled before any row can be tapped.
                                        filterAdapterRef.element = new UsageItemAdapter(periodOptions, selectedFilters, filterSelectListener);
                                        int itemSpacing = themeUtils.getDimension(R.dimen.margin_16dp);
                                        // Adds margin_16dp of spacing between rows. The list is
                                        // newly inflated on each click, so the decorations do not
                                        // pile up.
                                        filterRecycler.addItemDecoration(new SpacingDecoration(itemSpacing, 1));
                                        filterRecycler.setAdapter((RecyclerView.Adapter) filterAdapterRef.element);
                                        filterDialog.show();
                                        return;
                                    }
                                    missingViewId = R.id.tvReset;
                                } else {
                                    missingViewId = checkedViewId;
                                }
                            } else {
                                missingViewId = checkedViewId;
                            }
                        }
                    } else {
                        missingViewId = R.id.llLine;
                    }
                    // Copies whichever id was found missing into the id that the exception
                    // reports.
                    failedViewId = missingViewId;
                }
                // Every failed lookup ends here. For example, a layout without tvReset throws
                // NullPointerException naming the tvReset resource.
                String missingViewMessage = "Missing required view with ID: ".concat(filterSheetView.getResources().getResourceName(failedViewId));
                throw new NullPointerException(missingViewMessage);
            case 27:
                EvUsageOverviewFragment evUsageOverviewFragment = (EvUsageOverviewFragment) this.target;
                EvUsageOverviewFragment.Companion overviewCompanion = EvUsageOverviewFragment.Companion;
                Intrinsics.checkNotNullParameter(evUsageOverviewFragment, "this$0");
                // The profile sheet is also rebuilt on every click from a freshly inflated layout.
                View profileSheetView = evUsageOverviewFragment.getLayoutInflater().inflate(R.layout.em_profile_selection_bottomsheet_dialog, null);
                Intrinsics.checkNotNullExpressionValue(profileSheetView, "layoutInflater.inflate(R\u2026bottomsheet_dialog, null)");
                FragmentActivity overviewActivity = evUsageOverviewFragment.requireActivity();
                BottomSheetDialog profileDialog = new BottomSheetDialog(overviewActivity);
                Window profileWindow = profileDialog.getWindow();
                if (profileWindow != null) {
                    profileWindow.setBackgroundDrawableResource(android.R.color.transparent);
                }
                profileDialog.setContentView(profileSheetView);
                profileDialog.setCancelable(false);
                profileDialog.setCanceledOnTouchOutside(true);
                Ref.ObjectRef<ProfileAdapter> profileAdapterRef = new Ref.ObjectRef<>();
                ArrayList<OptionItem> selectedProfiles = new ArrayList<>();
                UserProfile userProfile = evUsageOverviewFragment.userProfile;
                // userProfile must be set here or checkNotNull throws, even though the search loop
                // below allows a null profile.
                Intrinsics.checkNotNull(userProfile);
                // Seeds the selection with the current profile as an option item, so it shows as
                // chosen.
                selectedProfiles.add(userProfile.toOptionItem());
                CardView profileCard = (CardView) profileDialog.findViewById(R.id.cvUserProfile);
                if (profileCard != null) {
                    evUsageOverviewFragment.styleCardView(profileCard);
                }
                View profileCancel = (TextView) profileDialog.findViewById(R.id.itvCancel);
                RecyclerView profileOptions = (RecyclerView) profileDialog.findViewById(R.id.rcvOptions);
                if (profileCancel != null) {
                    // Cancel closes this dialog. The listener gets the dialog itself, not the
                    // fragment.
                    profileCancel.setOnClickListener(new DialogDismissListener(profileDialog, 9));
                }
                LinearLayoutManager profileLayoutManager = new LinearLayoutManager(evUsageOverviewFragment.getContext());
                if (profileOptions != null) {
                    profileOptions.setLayoutManager(profileLayoutManager);
                }
                // The listener shares the selection and holder with the adapter and gets the
                // dialog and fragment, so a pick can update both.
                BaseProfileSelectListener profileSelectListener = new BaseProfileSelectListener(selectedProfiles, profileAdapterRef, profileDialog, evUsageOverviewFragment);
                // move the current profile to the top of the list
                Iterator<OptionItem> profileIterator = evUsageOverviewFragment.getOptionItems().iterator();
                // Linear search for the first option whose value matches the current profile id,
                // ignoring case. position ends at -1 when nothing matches, including when the list
                // is empty.
                int position = 0;
                while (true) {
                    if (!profileIterator.hasNext()) {
                        position = -1;
                        break;
                    }
                    String value = profileIterator.next().getValue();
                    UserProfile currentProfile = evUsageOverviewFragment.userProfile;
                    if (StringsKt.equals(value, currentProfile != null ? currentProfile.getProfileId() : null, true)) {
                        break;
                    }
                    position++;
                }
                // Example: options [A, B, C] with current C give position 2. Removing yields [A,
                // B], and adding at 0 yields [C, A, B]. With no match the order stays as it is.
                if (position != -1) {
                    // The list from getOptionItems is changed in place and read again below, so
                    // the move must finish before the adapter receives it.
                    Object removed = evUsageOverviewFragment.getOptionItems().remove(position);
                    Intrinsics.checkNotNullExpressionValue(removed, "userProfileOptions.removeAt(position)");
                    OptionItem removedOption = (OptionItem) removed;
                    evUsageOverviewFragment.getOptionItems().add(0, removedOption);
                }
                ArrayList<OptionItem> userProfileOptions = evUsageOverviewFragment.getOptionItems();
                profileAdapterRef.element = new ProfileAdapter(userProfileOptions, selectedProfiles, profileSelectListener);
                if (profileOptions != null) {
                    Context optionsContext = profileOptions.getContext();
                    Intrinsics.checkNotNullExpressionValue(optionsContext, "rcvOptions.context");
                    // The divider is built from the list's own context and added only when the
                    // list exists.
                    profileOptions.addItemDecoration(new DividerDecoration(optionsContext, 0, true, false, 0.0f, 0.0f, 118));
                }
                if (profileOptions != null) {
                    profileOptions.setAdapter((RecyclerView.Adapter) profileAdapterRef.element);
                }
                profileDialog.show();
                return;
            case 28:
            default:
                // Runs for case 28 and for any caseIndex without a case of its own. The target
                // must be a UsageHistoryDetailActivity.
                UsageHistoryDetailActivity usageHistoryDetailActivity = (UsageHistoryDetailActivity) this.target;
                UsageHistoryDetailActivity.CompanionHolder detailCompanion = UsageHistoryDetailActivity.Companion;
                Intrinsics.checkNotNullParameter(usageHistoryDetailActivity, "this$0");
                ModuleNavigator moduleNavigator = ModuleNavigator.INSTANCE;
                ChargeSession chargeSession = usageHistoryDetailActivity.bookingDetail;
                // An argument bundle is built only when the session has a negative balance.
                // Otherwise null is passed and the module opens without arguments.
                if (chargeSession != null) {
                    NegativeBalance negativeBalance = chargeSession.negativeBalance;
                    if (negativeBalance != null) {
                        // The booking request combines the negative balance with the session's
                        // payment method and the activity's booking id.
                        bundle = PendingPaymentsFragment.Companion.createArguments(negativeBalance.toBookingRequest(chargeSession.paymentMethod, usageHistoryDetailActivity.bookingId));
                    }
                }
                // Opens the pending payments module by its fixed name, with the activity as the
                // launching context.
                moduleNavigator.openModule(usageHistoryDetailActivity, "EV_PENDING_PAYMENTS", bundle);
                return;
        }
    }

    /**
     * caseIndex selects the branch in onClick (kinds 2, 3, 6, 14, 25 and the old default are in
     * OtherVersionClickDispatcher); any other value falls to the last branch (28), which expects a
     * UsageHistoryDetailActivity.
     */
    public ClickDispatcher(Object target, int caseIndex) {
        // Stored without checks. Type and null errors surface only when onClick runs the chosen
        // branch.
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
