/*
 * Routes values from an androidx lifecycle Observer to screen-specific UI updates. Each instance
 * pairs a screen object with an integer kind, and onChanged switches on that kind. The chosen
 * branch casts the target and the value to the types it expects, then updates that screen's views,
 * dialogs, stored preferences or events. Most branches first hide the screen's loader, and several
 * repeat one API-status ladder that picks between a Retry snackbar, a no-connection dialog, a
 * session-expired alert and a plain message. Larger branches live in private helpers, and kind 28
 * and any unlisted kind go to the trip-planner station handler.
 */
package com.google.mlkit.vision.demo.java;

import kotlin.text.StringsKt;

import app.core.GeneralUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.GeneralFaqFragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.galnotec.ev.dialog_fragments.EmChargingStationFilterFragment;
import com.pelnelio.scm.galnotec.login.model.EVUserDetails;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;
import com.pelnelio.tatapower.R;

import app.immutable.ProfileManager;

import app.booking.FilterDiscountAdapterDelegate;

import app.model2.AppUtils;

import java.util.ArrayList;

import app.booking3.EvseStation;
import app.booking3.TariffItem;



import app.evcharging.AddElectricVehicleFragment;
import app.evcharging.ChargingStationsFragment;
import app.evcharging.EditEvFragment;
import app.evcharging.TripPlannerFragment2;

import app.station.details.DropDownBinding;
import app.station.details.FilterBinding2;

import app.charging4.ChargingSession;
import app.charging4.StringPairParcel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dashboard.ChargingFragment;
import app.maintenance.ui.NoConnectionDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import app.model3.ApiResponse;
import app.outage5.Outage;
import app.util2.ScmAlertDialog;
import app.util2.CustomSnackbar;

import analytics.Analytics;
import animation.ClickDispatcher;
import app.account.UserProfile;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.base2.OptionDismissClickListener;
import app.billing3.BillRequestCallback;
import app.billing3.NonEnergyFragment;
import app.booking.detail.EditAccountFragment;
import app.booking.detail.EvAccountFragment;
import app.booking3.ChargerInfo;
import app.booking3.ChargingStation;
import app.booking4.UpcomingBookingsFragment;
import app.callbacks2.EventListener;
import app.charge.WelteRenPersonaFragment;
import app.config2.PreferenceStore;
import app.decoration.ConfirmClickListener;
import app.dispatch.ConnectorSelectionFragment;
import app.drawable.DrawableBuilder;
import app.evcharging.TripPlannerFragment;
import app.faq.FaqContent;
import app.feedback2.InitiateChargingFragment;
import app.image.GlideImageLoader;
import app.model.ActionCallback;
import app.outage6.PlannedOutageAdapterDelegate;
import app.station.details.AmountBinding;
import app.station.details.DetailScrollBinding;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.ui.FaqRefreshCallback;
import app.util2.CommonHelper;
import compat.ColorResolver;
import outage.OutageFragment;

/** Observer that dispatches each observed value to the screen handler selected by {@code kind}. */
public final class MultiTypeObserver implements Observer {
    /**
     * Selects the branch in onChanged. The caller must pair it with a target of the type that
     * branch casts to, otherwise the cast throws ClassCastException as soon as a value arrives.
     */
    public final int kind;
    /**
     * Screen object the selected branch acts on. Every branch casts it to its own fragment type
     * before any use, so it is only read, never replaced.
     */
    public final Object target;

    /**
     * Kind 22 refreshes the charging-station filter screen once its tariff list arrives. The
     * progress dialog is hidden and the connector and EV lists are redrawn first. Then each
     * TariffItem becomes a row model that also receives what getSelectedDiscounts() returns now,
     * and the discount card's visibility and adapter follow the list size.
     */
    private final void updateDiscountList(Object obj) {
        EmChargingStationFilterFragment this$0 = (EmChargingStationFilterFragment) this.target;
        ArrayList arrayList = (ArrayList) obj;
        // These Kotlin checks throw at once on a null target, before any view is touched.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideProgressDialog();
        this$0.updateConnectorList();
        this$0.updateMyEvList();
        // A null list fails here, after the progress dialog was hidden and both other lists were
        // already refreshed.
        Intrinsics.checkNotNullExpressionValue(arrayList, "it");
        ArrayList<AdapterItem> arrayList2 = new ArrayList<>();
        // One row model per tariff, in list order; the selected-discount collection is passed to
        // every row as it stands when this value arrives.
        for (TariffItem tariffItem : (ArrayList<TariffItem>) arrayList) {
            arrayList2.add(new FilterDiscountAdapterDelegate.DiscountModule.ModuleData(tariffItem, this$0.getSelectedDiscounts()));
        }
        // An empty list hides the discount card but still installs an empty adapter below, so rows
        // from an earlier value do not stay on screen.
        if (arrayList.size() == 0) {
            FilterBinding2 filterBinding2 = this$0.getBinding();
            Intrinsics.checkNotNull(filterBinding2);
            CardView cardView = filterBinding2.cvDiscount;
            Intrinsics.checkNotNullExpressionValue(cardView, "binding.cvDiscount");
            app.util2.AppUtils.hide(cardView);
        } else {
            FilterBinding2 filterBinding22 = this$0.getBinding();
            Intrinsics.checkNotNull(filterBinding22);
            CardView cardView2 = filterBinding22.cvDiscount;
            Intrinsics.checkNotNullExpressionValue(cardView2, "binding.cvDiscount");
            app.util2.AppUtils.show(cardView2);
        }
        FilterBinding2 filterBinding23 = this$0.getBinding();
        Intrinsics.checkNotNull(filterBinding23);
        // A new ItemAdapter with the delegates from createFilterAdapters() is built on every
        // value; getBinding() must be non-null or the check above throws.
        filterBinding23.rcvDiscounts.setAdapter(new ItemAdapter(arrayList2, this$0.createFilterAdapters()));
    }

    /**
     * Kind 23 handles an ApiResponse for AddElectricVehicleFragment once the loader is hidden.
     * statusCode 102 or 103 shows the message with a Retry action. 105 opens a no-connection
     * dialog whose retry goes to a CommandCallback holding this response. 401 shows the
     * session-expired alert, and any other code shows the message on the fragment's view. Kinds 1,
     * 15, 17 and 26 follow the same ladder with their own retry targets.
     */
    private final void handleErrorResponse(Object obj) {
        AddElectricVehicleFragment this$0 = (AddElectricVehicleFragment) this.target;
        ApiResponse apiResponse = (ApiResponse) obj;
        AddElectricVehicleFragment.Companion companion = AddElectricVehicleFragment.companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideLoader();
        int statusCode = apiResponse.statusCode;
        // Worked cases: 102 and 103 skip every nested test and reach the outer else; 105 stops at
        // the second test; 104 fails all three tests and falls to the plain message.
        if (statusCode != 102 && statusCode != 103) {
            if (statusCode != 105) {
                if (statusCode != 401) {
                    View view = this$0.getView();
                    // getView() is null before the view is created or after it is destroyed; the
                    // message is then dropped with no other feedback.
                    if (view != null) {
                        CustomSnackbar.SnackbarUtils.showMessage(view, apiResponse.message);
                    }
                } else {
                    ScmAlertDialog.Companion alertHelper = ScmAlertDialog.Companion;
                    FragmentActivity requireActivity = this$0.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    alertHelper.showSessionExpired(requireActivity);
                }
            } else {
                // The child fragment manager hosts the dialog inside this fragment rather than at
                // activity level.
                FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                AddElectricVehicleFragment.CommandCallback callback =
                        new AddElectricVehicleFragment.CommandCallback(this$0, apiResponse);
                NoConnectionDialogFragment dialog = new NoConnectionDialogFragment();
                // The dialog gets its empty arguments first, then retryListener is assigned on the
                // instance before show() adds it under the tag NoConnectionDialogFragment.
                GeneralUtils.setEmptyArguments(dialog);
                dialog.retryListener = callback;
                dialog.show(childFragmentManager, "NoConnectionDialogFragment");
            }
        } else {
            // A detached fragment has no activity; the Retry snackbar is then skipped and only the
            // loader was hidden.
            FragmentActivity activity = this$0.getActivity();
            if (activity != null) {
                CustomSnackbar.SnackbarUtils.show(activity, apiResponse.message, -2,
                        AppUtils.getLabel(R.string.ML_Retry), new ConfirmClickListener(this$0, apiResponse, 28), 224);
            }
        }
    }

    /**
     * Kind 26 runs the same status ladder for EditEvFragment. Here the no-connection retry is an
     * app.evcharging.ActionCallback built from the fragment and response. The Retry snackbar calls
     * onApiAction with the response's action directly instead of going through
     * ConfirmClickListener.
     */
    private final void handleFailureResponse(Object obj) {
        EditEvFragment this$0 = (EditEvFragment) this.target;
        ApiResponse apiResponse = (ApiResponse) obj;
        EditEvFragment.Companion companion = EditEvFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideLoader();
        int statusCode = apiResponse.statusCode;
        if (statusCode != 102 && statusCode != 103) {
            if (statusCode != 105) {
                if (statusCode != 401) {
                    View view = this$0.getView();
                    if (view != null) {
                        CustomSnackbar.SnackbarUtils.showMessage(view, apiResponse.message);
                    }
                } else {
                    ScmAlertDialog.Companion alertHelper = ScmAlertDialog.Companion;
                    FragmentActivity requireActivity = this$0.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    alertHelper.showSessionExpired(requireActivity);
                }
            } else {
                FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                app.evcharging.ActionCallback callback = new app.evcharging.ActionCallback(this$0, apiResponse);
                NoConnectionDialogFragment dialog = new NoConnectionDialogFragment();
                GeneralUtils.setEmptyArguments(dialog);
                dialog.retryListener = callback;
                dialog.show(childFragmentManager, "NoConnectionDialogFragment");
            }
        } else {
            FragmentActivity activity = this$0.getActivity();
            if (activity != null) {
                CustomSnackbar.SnackbarUtils.show(activity, apiResponse.message, -2,
                        AppUtils.getLabel(R.string.ML_Retry), v -> this$0.onApiAction(apiResponse.action), 224);
            }
        }
    }

    /**
     * Kind 27 stores new place-search results on TripPlannerFragment and decides whether to show
     * them. The result list stays hidden and the trip details are shown in three cases. First, the
     * start field has focus and is empty or still equals the last query, ignoring case. Second,
     * the end field has focus and is empty. Third, neither field has focus. Only otherwise does
     * showSearchResults run with the stored list.
     */
    private final void updateSearchResultsVisibility(Object obj) {
        TripPlannerFragment this$0 = (TripPlannerFragment) this.target;
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getSearchResults().clear();
        // A null value fails here, after the previously stored results were already cleared.
        Intrinsics.checkNotNullExpressionValue(arrayList, "it");
        this$0.setSearchResults(arrayList);
        AmountBinding binding = this$0.getBinding();
        Intrinsics.checkNotNull(binding);
        boolean sourceFocused = binding.edtStartPoint.hasFocus();
        // Example: start field focused with text Pune and getLastQuery() returning pune, the
        // case-insensitive match hides the list; with text Pun instead, no branch matches and
        // showSearchResults runs.
        if (sourceFocused && (String.valueOf(binding.edtStartPoint.getText()).length() == 0
                || StringsKt.equals(this$0.getLastQuery(), String.valueOf(binding.edtStartPoint.getText()), true))) {
            LinearLayout linearLayout = binding.llSearchResults;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "llSearchResults");
            app.util2.AppUtils.hide(linearLayout);
            RecyclerView recyclerView = binding.rcvSource;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvSource");
            app.util2.AppUtils.hide(recyclerView);
            LinearLayout linearLayout2 = binding.llTripDetails;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "llTripDetails");
            app.util2.AppUtils.show(linearLayout2);
        } else if (binding.edtEndPoint.hasFocus()
                && String.valueOf(binding.edtEndPoint.getText()).length() == 0) {
            LinearLayout linearLayout3 = binding.llSearchResults;
            Intrinsics.checkNotNullExpressionValue(linearLayout3, "llSearchResults");
            app.util2.AppUtils.hide(linearLayout3);
            RecyclerView recyclerView2 = binding.rcvSource;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "rcvSource");
            app.util2.AppUtils.hide(recyclerView2);
            LinearLayout linearLayout4 = binding.llTripDetails;
            Intrinsics.checkNotNullExpressionValue(linearLayout4, "llTripDetails");
            app.util2.AppUtils.show(linearLayout4);
        } else if (!binding.edtEndPoint.hasFocus() && !binding.edtStartPoint.hasFocus()) {
            LinearLayout linearLayout5 = binding.llSearchResults;
            Intrinsics.checkNotNullExpressionValue(linearLayout5, "llSearchResults");
            app.util2.AppUtils.hide(linearLayout5);
            RecyclerView recyclerView3 = binding.rcvSource;
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "rcvSource");
            app.util2.AppUtils.hide(recyclerView3);
            LinearLayout linearLayout6 = binding.llTripDetails;
            Intrinsics.checkNotNullExpressionValue(linearLayout6, "llTripDetails");
            app.util2.AppUtils.show(linearLayout6);
        } else {
            // Reached only when the start field is focused with non-empty text unlike the last
            // query, or the end field is focused with any text.
            this$0.showSearchResults(this$0.getSearchResults());
        }
    }

    /**
     * Kind 28 and every kind not listed in onChanged land here. For TripPlannerFragment2 the
     * loader is hidden and the value is parsed as a JSON array. A non-empty array is saved under
     * TRIP_CHARGING_STATIONS, and if both endpoints are set, openTripPreview gets them with both
     * field texts and true. An empty array shows the no-stations snackbar and saves nothing. Text
     * that is not a JSON array throws JSONException, which onChanged passes on unchecked.
     */
    private final void cacheStationsAndSearch(Object obj) throws JSONException {
        // Both trip planner screens observe the stations along the route under this kind.
        if (this.target instanceof TripPlannerFragment) {
            cacheStationsAndShowTrip(obj);
            return;
        }
        TripPlannerFragment2 this$0 = (TripPlannerFragment2) this.target;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideLoader();
        // Example: for [] the length is 0 and the snackbar branch runs; for a one-element array
        // the raw string is saved exactly as received, not the parsed array.
        if (new JSONArray(str).length() != 0) {
            PreferenceStore.save("TRIP_CHARGING_STATIONS", str);
            LatLng source = this$0.sourceLatLng;
            // If either endpoint is still null, the stations are cached but no preview opens and
            // no message is shown.
            if (source != null) {
                LatLng destination = this$0.destLatLng;
                if (destination != null) {
                    DropDownBinding sourceBinding = this$0.binding;
                    Intrinsics.checkNotNull(sourceBinding);
                    String sourceText = String.valueOf(sourceBinding.edtStartPoint.getText());
                    DropDownBinding destinationBinding = this$0.binding;
                    Intrinsics.checkNotNull(destinationBinding);
                    this$0.openTripPreview(source, destination, sourceText,
                            String.valueOf(destinationBinding.edtEndPoint.getText()), true);
                }
            }
        } else {
            // requireActivity() throws if the fragment is detached, unlike the getActivity()
            // checks used by the Retry snackbars.
            FragmentActivity requireActivity = this$0.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            CustomSnackbar.SnackbarUtils.show(requireActivity,
                    this$0.getLabelText(R.string.ML_No_Stations_Available), 0, null, null, 252);
        }
    }

    /**
     * Kind 28 for TripPlannerFragment: the stations along the route are cached and, with both
     * endpoints set, the trip goes to the screen's listener with its stations; an empty array
     * shows a no-stations message and nothing is cached.
     */
    private final void cacheStationsAndShowTrip(Object obj) throws JSONException {
        TripPlannerFragment this$0 = (TripPlannerFragment) this.target;
        String str = (String) obj;
        this$0.hideLoader();
        // hideLoader runs before parsing, so invalid JSON still leaves the loader hidden when the
        // exception escapes.
        if (new JSONArray(str).length() != 0) {
            PreferenceStore.save("TRIP_CHARGING_STATIONS", str);
            LatLng source = this$0.getSourceLatLng();
            LatLng destination = this$0.getDestinationLatLng();
            TripPlannerFragment.TripPlannerListener listener = this$0.getClickListener();
            // All three must be present; a missing listener drops the trip quietly even though the
            // stations were already cached above.
            if (source != null && destination != null && listener != null) {
                AmountBinding binding = this$0.getBinding();
                listener.onTripSelected(source, destination, String.valueOf(binding.edtStartPoint.getText()),
                        String.valueOf(binding.edtEndPoint.getText()), true);
            }
        } else {
            CustomSnackbar.SnackbarUtils.show(this$0.requireActivity(),
                    this$0.getMlString(R.string.ML_No_Stations_Available), 0, null, null, 252);
        }
    }

    /**
     * Runs the branch chosen by kind for each emitted value; every branch returns right after its
     * work. Any Throwable from a branch, checked or not, is passed on unchanged through
     * sneakyThrow, so the Observer method signature need not declare it.
     */
    @Override
    public final void onChanged(Object obj) {
        try {
            int kind = this.kind;
            // Fallback for kind 7 (profile image string); it is overwritten only when the source
            // value is non-null, so an absent value becomes "".
            String text = "";
            // Kinds 1, 4, 6, 7, 10, 12, 14, 15, 17, 21 and 24 are handled inline; 22, 23, 26, 27
            // and 28 call private helpers, and any other kind shares the branch of 28.
            switch (kind) {
                // NonEnergyFragment uses the same status ladder as handleErrorResponse, with two
                // differences. The fallback code opens a failure screen through SuccessFragment
                // instead of a snackbar. Code 105 goes to the fragment's own
                // showNoConnectionDialog with a BillRequestCallback.
                case 1: {
                    NonEnergyFragment this$0 = (NonEnergyFragment) this.target;
                    ApiResponse apiResponse = (ApiResponse) obj;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideLoader();
                    int statusCode = apiResponse.statusCode;
                    if (statusCode != 102 && statusCode != 103) {
                        if (statusCode != 105) {
                            if (statusCode != 401) {
                                // The builder collects the failure icon text, failure color,
                                // failure label and the response message, and toBundle turns them
                                // into the arguments SuccessFragment is shown with.
                                SuccessArgsBuilder alertBuilder = new SuccessArgsBuilder();
                                alertBuilder.statusIconCode = AppUtils.getLabel(R.string.scm_failure);
                                alertBuilder.statusColor = this$0.requireContext().getColor(R.color.scm_failure_color);
                                alertBuilder.showStatusColor = true;
                                alertBuilder.transactionStatusLabel = this$0.getLabelText(R.string.ML_FAILURE);
                                alertBuilder.setTransactionMessage(apiResponse.message);
                                Bundle bundle = alertBuilder.toBundle();
                                // Closing the failure dialog does nothing more.
                                SuccessFragment.Companion.show(this$0.getChildFragmentManager(), bundle,
                                        () -> { }, null);
                            } else {
                                ScmAlertDialog.Companion alertHelper = ScmAlertDialog.Companion;
                                FragmentActivity requireActivity = this$0.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                alertHelper.showSessionExpired(requireActivity);
                            }
                        } else {
                            this$0.showNoConnectionDialog(new BillRequestCallback(this$0, apiResponse));
                        }
                    } else {
                        FragmentActivity activity = this$0.getActivity();
                        if (activity != null) {
                            CustomSnackbar.SnackbarUtils.show(activity, apiResponse.message, -2,
                                    this$0.getLabelText(R.string.ML_Retry),
                                    new ConfirmClickListener(this$0, apiResponse, 1), 224);
                        }
                    }
                    return;
                }
                // OutageFragment replaces its outage list with the value. The non-empty and empty
                // cases then set the report button, the result header, and either the outage list
                // or an alert naming the search.
                case 4: {
                    OutageFragment this$0 = (OutageFragment) this.target;
                    ArrayList arrayList = (ArrayList) obj;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideLoader();
                    // clear then addAll refills the list object the fragment returns, instead of
                    // swapping it; a null value makes addAll throw after the list was already
                    // emptied.
                    this$0.getOutages().clear();
                    this$0.getOutages().addAll(arrayList);
                    // With outages found, reporting is disabled and the header shows the
                    // scheduled-outage label, a space, the search text and a colon; search text
                    // Sector 5 gives the label followed by Sector 5:.
                    if (!this$0.getOutages().isEmpty()) {
                        ((SCMButton) this$0.getCachedView(R.id.btnReportOutage)).setEnabled(false);
                        SCMTextView tvSearchedResultInfo =
                                (SCMTextView) this$0.getCachedView(R.id.tvSearchedResultInfo);
                        if (tvSearchedResultInfo != null) {
                            app.util2.AppUtils.show(tvSearchedResultInfo);
                        }
                        TextView tvSearchedResultInfo2 =
                                (SCMTextView) this$0.getCachedView(R.id.tvSearchedResultInfo);
                        if (tvSearchedResultInfo2 != null) {
                            StringBuilder builder = new StringBuilder()
                                    .append(AppUtils.getLabel(R.string.ML_Scheduled_outage_for)).append(' ');
                            SCMEditText edtSearch = (SCMEditText) this$0.getCachedView(R.id.edtSearch);
                            tvSearchedResultInfo2.setText(builder
                                    .append(edtSearch != null ? (Object) edtSearch.getText() : (Object) null)
                                    .append(':').toString());
                        }
                        // Rows are built from the fragment's list, which now holds the new outages
                        // in the order received.
                        ArrayList<AdapterItem> items = new ArrayList<>();
                        for (Outage outage : this$0.getOutages()) {
                            items.add(new PlannedOutageAdapterDelegate.MyAdapterDelegateModule.ModuleData(outage));
                        }
                        RecyclerView recyclerViewOutages = (RecyclerView) this$0.getCachedView(R.id.recyclerViewOutages);
                        if (recyclerViewOutages != null) {
                            // A fresh registry puts PlannedOutageAdapterDelegate under type 1 for
                            // the rows built above, and a new adapter is set each time.
                            ItemTypeRegistry adapterDelegates = new ItemTypeRegistry<>();
                            adapterDelegates.addDelegate(1, new PlannedOutageAdapterDelegate());
                            recyclerViewOutages.setAdapter(new ItemAdapter(items, adapterDelegates));
                        }
                    } else {
                        ((SCMButton) this$0.getCachedView(R.id.btnReportOutage)).setEnabled(true);
                        SCMTextView tvSearchedResultInfo =
                                (SCMTextView) this$0.getCachedView(R.id.tvSearchedResultInfo);
                        if (tvSearchedResultInfo != null) {
                            app.util2.AppUtils.hide(tvSearchedResultInfo);
                        }
                        FragmentActivity activity = this$0.getActivity();
                        if (activity != null) {
                            ScmAlertDialog.Companion alertHelper = ScmAlertDialog.Companion;
                            StringBuilder builder = new StringBuilder()
                                    .append(AppUtils.getLabel(R.string.ML_No_Scheduled_outage_for)).append(' ');
                            SCMEditText edtSearch = (SCMEditText) this$0.getCachedView(R.id.edtSearch);
                            ScmAlertDialog.Companion.showAlertDefault(alertHelper,
                                    builder.append(edtSearch != null ? (Object) edtSearch.getText() : (Object) null)
                                            .toString(),
                                    activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        }
                    }
                    return;
                }
                case 6: {
                    EditAccountFragment this$0 = (EditAccountFragment) this.target;
                    // The value is the message text; it is passed along as is, without a null
                    // check.
                    String message = (String) obj;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideLoader();
                    // The account screen (EvAccountFragment) listens on event 24 and shows the message.
                    Analytics.INSTANCE.post(24, message);
                    ComponentActivity activity = this$0.getActivity();
                    if (activity != null) {
                        // With no attached activity the event is still posted but the screen does
                        // not close.
                        activity.onBackPressed();
                    }
                    return;
                }
                // EvAccountFragment fills the account page from the received details. They become
                // userDetails and are saved through SharedUser first. Then the page is shown, the
                // email-verify sheet is offered once, the text fields are filled, the avatar is
                // chosen, and rows follow the profile type and detail flags.
                case 7: {
                    EvAccountFragment this$0 = (EvAccountFragment) this.target;
                    EVUserDetails details = (EVUserDetails) obj;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideLoader();
                    this$0.userDetails = details;
                    SharedUser sharedUser = SharedUser.INSTANCE;
                    Intrinsics.checkNotNullExpressionValue(details, "it");
                    SharedUser.saveEvUserDetails(details);
                    DetailScrollBinding binding = this$0.binding;
                    Intrinsics.checkNotNull(binding);
                    ScrollView container = binding.scrollView;
                    Intrinsics.checkNotNullExpressionValue(container, "binding.container");
                    app.util2.AppUtils.show(container);
                    EVUserDetails details1 = this$0.userDetails;
                    // The Verify button shows for any status other than Verified, compared
                    // ignoring case; a null status counts as unverified.
                    if (!StringsKt.equals(details1 != null ? details1.getEmailStatus() : null, "Verified", true)) {
                        DetailScrollBinding binding1 = this$0.binding;
                        Intrinsics.checkNotNull(binding1);
                        SCMButton btnVerify = binding1.secondaryButton;
                        Intrinsics.checkNotNullExpressionValue(btnVerify, "binding.btnVerify");
                        app.util2.AppUtils.show(btnVerify);
                    } else {
                        DetailScrollBinding binding1 = this$0.binding;
                        Intrinsics.checkNotNull(binding1);
                        SCMButton btnVerify = binding1.secondaryButton;
                        Intrinsics.checkNotNullExpressionValue(btnVerify, "binding.btnVerify");
                        app.util2.AppUtils.hide(btnVerify);
                    }
                    // Read back from SharedUser, which was given these same details above, so the
                    // check sees the value just received.
                    String emailStatus = SharedUser.getEvUserDetails().getEmailStatus();
                    // The sheet can open only on the first value for this fragment instance:
                    // dataLoaded is set true below whether or not it was shown, so later updates
                    // never reopen it.
                    if (!(emailStatus != null && StringsKt.equals(emailStatus, "Verified", true))
                            && !this$0.dataLoaded) {
                        String email = SharedUser.getEvUserDetails().getEmail();
                        if (email == null) {
                            // A null email shows as empty text in the sheet instead of failing.
                            email = "";
                        }
                        View view = this$0.getLayoutInflater()
                                .inflate(R.layout.em_verify_email_bottomsheet_dialog, null);
                        Intrinsics.checkNotNullExpressionValue(view,
                                "layoutInflater.inflate(R\u2026bottomsheet_dialog, null)");
                        FragmentActivity requireActivity = this$0.requireActivity();
                        BottomSheetDialog dialog = new BottomSheetDialog(requireActivity);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                        // The sheet layout is attached to the dialog, and the card with id
                        // llVerifyBottomSheet is returned for styling when present.
                        CardView verifySheet = (CardView) GeneralUtils.setupBottomSheet(dialog, view, false, false,
                                R.id.llVerifyBottomSheet);
                        if (verifySheet != null) {
                            this$0.styleCardView(verifySheet);
                        }
                        // The cross icon and Verify button are looked up on the dialog and wired
                        // only if the inflated layout has them.
                        IconTextView itvCross = (IconTextView) dialog.findViewById(R.id.itvCross);
                        TextView tvEmailID = (TextView) dialog.findViewById(R.id.tvEmailID);
                        if (tvEmailID != null) {
                            tvEmailID.setText(email);
                        }
                        if (itvCross != null) {
                            itvCross.setOnClickListener(new OptionDismissClickListener(dialog, 5));
                        }
                        View sheetVerifyButton = (SCMButton) dialog.findViewById(R.id.btnVerify);
                        if (sheetVerifyButton != null) {
                            // Tag 9 is passed together with the dialog itself, so the handler gets
                            // this sheet as well as the fragment.
                            sheetVerifyButton.setOnClickListener(new ConfirmClickListener(this$0, dialog, 9));
                        }
                        dialog.show();
                    }
                    // Set after the sheet decision, so it blocks only later values, never the
                    // current one.
                    this$0.dataLoaded = true;
                    DetailScrollBinding binding2 = this$0.binding;
                    Intrinsics.checkNotNull(binding2);
                    TextView tvName = binding2.dateText;
                    EVUserDetails details2 = this$0.userDetails;
                    tvName.setText(details2 != null ? details2.getName() : null);
                    TextView tvUtility = binding2.footerText;
                    CommonHelper.Utils utilityHelper = CommonHelper.helper;
                    // The utility label shows the display name of the selected profile, or null
                    // text when no profile is selected.
                    UserProfile selectedUtility = ProfileManager.getSelectedProfile();
                    tvUtility.setText(selectedUtility != null ? selectedUtility.getDisplayName() : null);
                    View utilityView = binding2.footerText;
                    // A rounded background is built for the utility label, with its corner radius
                    // from margin_12dp and its color from charging_history_background.
                    DrawableBuilder shapeBuilder = new DrawableBuilder();
                    shapeBuilder.config.shape = 0;
                    GlobalAccess.Companion globalAccess = GlobalAccess.Companion;
                    shapeBuilder.setCornerRadius((int) android.support.v4.media.SharedHelpers.getDimension(globalAccess,
                            com.google.mlkit.vision.demo.R.dimen.margin_12dp));
                    Context context = globalAccess.getAppContext();
                    int backgroundColor = ColorResolver.Impl.getColor(context, R.color.charging_history_background);
                    shapeBuilder.config.solidColor = backgroundColor;
                    utilityView.setBackground(shapeBuilder.build());
                    TextView tvGstNumber = binding2.amountText;
                    EVUserDetails details4 = this$0.userDetails;
                    String gstText;
                    // Only an exactly empty GST number shows the Not Available label; a null
                    // number or missing details passes null to setText, which TextView shows as
                    // empty.
                    if (StringsKt.equals(details4 != null ? details4.getGstNumber() : null, "", false)) {
                        gstText = this$0.getLabelText(R.string.ML_Not_Available);
                    } else {
                        EVUserDetails details5 = this$0.userDetails;
                        gstText = details5 != null ? details5.getGstNumber() : null;
                    }
                    tvGstNumber.setText(gstText);
                    TextView tvMobile = binding2.statusText;
                    EVUserDetails details5 = this$0.userDetails;
                    tvMobile.setText(details5 != null ? details5.getMobileNumber() : null);
                    StringBuilder builder = new StringBuilder().append("");
                    EVUserDetails details6 = this$0.userDetails;
                    String address = builder.append(details6 != null ? details6.getAddress() : null).toString();
                    // Address and city are joined with a spaced comma only when the address part
                    // is non-empty: 12 Main Rd with city Pune gives 12 Main Rd , Pune, and an
                    // empty address gives just Pune before normalizeText runs.
                    StringBuilder addressBuilder = android.support.v4.media.SharedHelpers.builderOf(address);
                    String cityPart;
                    if (address.length() > 0) {
                        StringBuilder separatorBuilder = android.support.v4.media.SharedHelpers.builderOf(" , ");
                        EVUserDetails details7 = this$0.userDetails;
                        cityPart = separatorBuilder.append(details7 != null ? details7.getCity() : null).toString();
                    } else {
                        EVUserDetails details7 = this$0.userDetails;
                        cityPart = details7 != null ? details7.getCity() : null;
                    }
                    String fullAddress = addressBuilder.append(cityPart).toString();
                    binding2.noteText.setText(app.util2.CommonHelper.helper.normalizeText(fullAddress));
                    TextView tvEmail = binding2.titleText;
                    EVUserDetails details7 = this$0.userDetails;
                    tvEmail.setText(details7 != null ? details7.getEmail() : null);
                    EVUserDetails details8 = this$0.userDetails;
                    boolean verified = StringsKt.equals(details8 != null ? details8.getEmailStatus() : null,
                            "Verified", true);
                    int defaultValue = -1;
                    // A Verified status, ignoring case, shows the efficiency icon tinted from the
                    // theme's listIconColor and the Verified label; anything else shows the fill
                    // icon in solar_utility_color and the Not verified label.
                    if (verified) {
                        binding2.iconView.setText(utilityHelper.getIconText(R.string.scm_efficiency));
                        TextView itvVerifyStatus = binding2.iconView;
                        Context context1 = this$0.requireContext();
                        TypedValue value = android.support.v4.media.SharedHelpers.newTypedValue(context1, "requireContext()");
                        context1.getTheme().resolveAttribute(R.attr.listIconColor, value, true);
                        int type = value.type;
                        // Use the theme color only when the attribute resolved to a color value
                        itvVerifyStatus.setTextColor(type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : -1);
                        binding2.subtitleText.setText(this$0.getLabelText(R.string.ML_Verified));
                    } else {
                        binding2.iconView.setText(utilityHelper.getIconText(R.string.scm_icon_fill));
                        binding2.iconView.setTextColor(
                                ColorResolver.Impl.getColor(globalAccess.getAppContext(), R.color.solar_utility_color));
                        binding2.subtitleText.setText(this$0.getLabelText(R.string.ML_Not_verified));
                    }
                    EVUserDetails details9 = this$0.userDetails;
                    String imageData;
                    boolean hasImage;
                    // hasImage requires non-null details and a non-empty profile image string.
                    if (details9 != null && (imageData = details9.getProfileImage()) != null
                            && imageData.length() > 0) {
                        hasImage = true;
                    } else {
                        hasImage = false;
                    }
                    // The labeled block lets a decoded bitmap skip the fallback, because break
                    // showImage jumps past the default drawable. Every other path falls through to
                    // em_account: no image, the text null in any letter case (so NULL too), or
                    // data that fails to decode.
                    showImage: {
                        if (hasImage) {
                            EVUserDetails details10 = this$0.userDetails;
                            if (!StringsKt.equals(details10 != null ? details10.getProfileImage() : null, "null",
                                    true)) {
                                EVUserDetails details11 = this$0.userDetails;
                                if (details11 != null) {
                                    String image = details11.getProfileImage();
                                    if (image != null) {
                                        text = image;
                                    }
                                }
                                // The Base64 text is decoded once as a test and again for loading,
                                // so a valid image is decoded twice per value.
                                if (utilityHelper.decodeBase64Bitmap(text) != null) {
                                    EVUserDetails details12 = this$0.userDetails;
                                    if (details12 != null) {
                                        String image = details12.getProfileImage();
                                        if (image != null) {
                                            Bitmap bitmap = utilityHelper.decodeBase64Bitmap(image);
                                            if (bitmap != null) {
                                                Intrinsics.checkNotNullExpressionValue(this$0.requireContext(),
                                                        "requireContext()");
                                                SCMImageView itvAccountImage = binding2.imageView;
                                                Intrinsics.checkNotNullExpressionValue(itvAccountImage,
                                                        "itvAccountImage");
                                                GlideImageLoader.INSTANCE.loadBitmap(bitmap, itvAccountImage,
                                                        R.drawable.em_account, R.drawable.em_account, null, null, 2);
                                            }
                                        }
                                    }
                                    break showImage;
                                }
                            }
                        }
                        Drawable drawable = ColorResolver.DrawableLoader.getDrawable(this$0.requireContext(), R.drawable.em_account);
                        if (drawable != null) {
                            Intrinsics.checkNotNullExpressionValue(this$0.requireContext(), "requireContext()");
                            SCMImageView itvAccountImage = binding2.imageView;
                            Intrinsics.checkNotNullExpressionValue(itvAccountImage, "itvAccountImage");
                            GlideImageLoader.INSTANCE.loadDrawable(drawable, itvAccountImage,
                                    (0x3c & 4) != 0 ? -1 : 0, (0x3c & 8) == 0 ? 0 : defaultValue, null, null,
                                    (0x3c & 0x40) != 0 ? 1 : 2);
                        }
                    }
                    DetailScrollBinding binding3 = this$0.binding;
                    Intrinsics.checkNotNull(binding3);
                    UserProfile currentProfile = ProfileManager.getSelectedProfile();
                    // Only a selected profile whose type is PUBLIC, ignoring case, gets the edit
                    // button and the GST, pin code and phone rows, each shown or hidden by its own
                    // flag. Any other or missing profile hides all of these and also the email
                    // status row, which the PUBLIC branch leaves as it was.
                    if (StringsKt.equals(currentProfile != null ? currentProfile.getProfileType() : null, "PUBLIC",
                            true)) {
                        SCMButton btnEdit = binding3.primaryButton;
                        Intrinsics.checkNotNullExpressionValue(btnEdit, "btnEdit");
                        app.util2.AppUtils.show(btnEdit);
                        EVUserDetails details10 = this$0.userDetails;
                        if (details10 != null && details10.isGstEnabled()) {
                            RelativeLayout rlGSTDetails = binding3.detailContainer;
                            Intrinsics.checkNotNullExpressionValue(rlGSTDetails, "rlGSTDetails");
                            app.util2.AppUtils.show(rlGSTDetails);
                            View ldGstRoot = binding3.secondStatus.root;
                            Intrinsics.checkNotNullExpressionValue(ldGstRoot, "ldGST.root");
                            app.util2.AppUtils.show(ldGstRoot);
                        } else {
                            View ldGstRoot = binding3.secondStatus.root;
                            Intrinsics.checkNotNullExpressionValue(ldGstRoot, "ldGST.root");
                            app.util2.AppUtils.hide(ldGstRoot);
                            RelativeLayout rlGSTDetails = binding3.detailContainer;
                            Intrinsics.checkNotNullExpressionValue(rlGSTDetails, "rlGSTDetails");
                            app.util2.AppUtils.hide(rlGSTDetails);
                        }
                        EVUserDetails details11 = this$0.userDetails;
                        if (details11 != null && details11.isPinCodeEnabled()) {
                            View ldPinCodeRoot = binding3.fourthStatus.root;
                            Intrinsics.checkNotNullExpressionValue(ldPinCodeRoot, "ldPinCode.root");
                            app.util2.AppUtils.show(ldPinCodeRoot);
                            LinearLayout llPinCode = binding3.secondContainer;
                            Intrinsics.checkNotNullExpressionValue(llPinCode, "llPinCode");
                            app.util2.AppUtils.show(llPinCode);
                        } else {
                            View ldPinCodeRoot = binding3.fourthStatus.root;
                            Intrinsics.checkNotNullExpressionValue(ldPinCodeRoot, "ldPinCode.root");
                            app.util2.AppUtils.hide(ldPinCodeRoot);
                            LinearLayout llPinCode = binding3.secondContainer;
                            Intrinsics.checkNotNullExpressionValue(llPinCode, "llPinCode");
                            app.util2.AppUtils.hide(llPinCode);
                        }
                        EVUserDetails details12 = this$0.userDetails;
                        if (details12 != null && details12.isPhoneEnabled()) {
                            LinearLayout llPhone = binding3.firstContainer;
                            Intrinsics.checkNotNullExpressionValue(llPhone, "llPhone");
                            app.util2.AppUtils.show(llPhone);
                            View ldPhoneRoot = binding3.thirdStatus.root;
                            Intrinsics.checkNotNullExpressionValue(ldPhoneRoot, "ldPhone.root");
                            app.util2.AppUtils.show(ldPhoneRoot);
                        } else {
                            LinearLayout llPhone = binding3.firstContainer;
                            Intrinsics.checkNotNullExpressionValue(llPhone, "llPhone");
                            app.util2.AppUtils.hide(llPhone);
                            View ldPhoneRoot = binding3.thirdStatus.root;
                            Intrinsics.checkNotNullExpressionValue(ldPhoneRoot, "ldPhone.root");
                            app.util2.AppUtils.hide(ldPhoneRoot);
                        }
                    } else {
                        SCMButton btnEdit = binding3.primaryButton;
                        Intrinsics.checkNotNullExpressionValue(btnEdit, "btnEdit");
                        app.util2.AppUtils.hide(btnEdit);
                        LinearLayout llPinCode = binding3.secondContainer;
                        Intrinsics.checkNotNullExpressionValue(llPinCode, "llPinCode");
                        app.util2.AppUtils.hide(llPinCode);
                        RelativeLayout rlGSTDetails = binding3.detailContainer;
                        Intrinsics.checkNotNullExpressionValue(rlGSTDetails, "rlGSTDetails");
                        app.util2.AppUtils.hide(rlGSTDetails);
                        LinearLayout llPhone = binding3.firstContainer;
                        Intrinsics.checkNotNullExpressionValue(llPhone, "llPhone");
                        app.util2.AppUtils.hide(llPhone);
                        View ldPhoneRoot = binding3.thirdStatus.root;
                        Intrinsics.checkNotNullExpressionValue(ldPhoneRoot, "ldPhone.root");
                        app.util2.AppUtils.hide(ldPhoneRoot);
                        View ldGstRoot = binding3.secondStatus.root;
                        Intrinsics.checkNotNullExpressionValue(ldGstRoot, "ldGST.root");
                        app.util2.AppUtils.hide(ldGstRoot);
                        View ldPinCodeRoot = binding3.fourthStatus.root;
                        Intrinsics.checkNotNullExpressionValue(ldPinCodeRoot, "ldPinCode.root");
                        app.util2.AppUtils.hide(ldPinCodeRoot);
                        View ldEmailRoot = binding3.firstStatus.root;
                        Intrinsics.checkNotNullExpressionValue(ldEmailRoot, "ldEmail.root");
                        app.util2.AppUtils.hide(ldEmailRoot);
                    }
                    DetailScrollBinding binding4 = this$0.binding;
                    Intrinsics.checkNotNull(binding4);
                    // Both click listeners are set again on every value, replacing the previous
                    // ones; 20 is the tag passed to ClickDispatcher for the edit button.
                    binding4.primaryButton.setOnClickListener(new ClickDispatcher(this$0, 20));
                    DetailScrollBinding binding5 = this$0.binding;
                    Intrinsics.checkNotNull(binding5);
                    // Verify on the screen sends the verification e-mail, as the sheet's Verify does.
                    binding5.secondaryButton.setOnClickListener(v -> this$0.requestVerificationEmail());
                    return;
                }
                // UpcomingBookingsFragment shows the message, clears the selected booking, posts
                // event 18 and fetches the list again. They run in that order, so the refresh
                // starts with no booking selected.
                case 10: {
                    UpcomingBookingsFragment this$0 = (UpcomingBookingsFragment) this.target;
                    String message = (String) obj;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideLoader();
                    FragmentActivity requireActivity = this$0.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    Intrinsics.checkNotNullExpressionValue(message, "it");
                    CustomSnackbar.SnackbarUtils.show(requireActivity, message, 0, null, null, 252);
                    this$0.selectedBooking = null;
                    Analytics.INSTANCE.post(18);
                    this$0.fetchUpcomingBookings();
                    return;
                }
                case 12: {
                    InitiateChargingFragment this$0 = (InitiateChargingFragment) this.target;
                    StringPairParcel startChargingData = (StringPairParcel) obj;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideLoader();
                    // The non-null check throws before anything is saved, so a missing connector
                    // stops the whole branch.
                    ChargerInfo connectorDetails = this$0.connectorDetails;
                    Intrinsics.checkNotNull(connectorDetails);
                    // The connector details are saved before navigation so the stop-charging
                    // screen can read them (as the station it reads back); a null
                    // connectorDetails fails the check first.
                    PreferenceStore.save("EV_CONNECTOR_DETAILS", new Gson().toJson(connectorDetails.toChargerDetails()));
                    // With no listener the details are still saved but no STOP_CHARGING event is
                    // sent.
                    EventListener listener = this$0.getCommListener();
                    if (listener != null) {
                        Intrinsics.checkNotNullExpressionValue(startChargingData, "it");
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("START_CHARGING_DATA", startChargingData);
                        // False here marks the non-home path; kind 14 sends the same bundle with
                        // true.
                        bundle.putBoolean("IS_HOME_PROFILE", false);
                        bundle.putBoolean("IS_QR_SCANNED", false);
                        listener.onEvent("STOP_CHARGING", bundle);
                    }
                    return;
                }
                // WelteRenPersonaFragment does the same as kind 12, except that the whole
                // chargerDetails station is serialized without conversion and IS_HOME_PROFILE is
                // true.
                case 14: {
                    WelteRenPersonaFragment this$0 = (WelteRenPersonaFragment) this.target;
                    StringPairParcel startChargingData = (StringPairParcel) obj;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideLoader();
                    Gson gson = new Gson();
                    EvseStation station = this$0.chargerDetails;
                    // A null chargerDetails throws here, after the loader was hidden but before
                    // anything is saved or sent.
                    Intrinsics.checkNotNull(station);
                    PreferenceStore.save("EV_CONNECTOR_DETAILS", gson.toJson(station));
                    EventListener listener = this$0.getCommListener();
                    if (listener != null) {
                        Intrinsics.checkNotNullExpressionValue(startChargingData, "it");
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("START_CHARGING_DATA", startChargingData);
                        bundle.putBoolean("IS_HOME_PROFILE", true);
                        bundle.putBoolean("IS_QR_SCANNED", false);
                        listener.onEvent("STOP_CHARGING", bundle);
                    }
                    return;
                }
                // ConnectorSelectionFragment runs the status ladder again. Its fallback shows the
                // message in a snackbar on the activity. Code 105 uses showNoConnectionDialog with
                // an AdvanceBookingCallback, and the Retry snackbar passes tag 20.
                case 15: {
                    ConnectorSelectionFragment this$0 = (ConnectorSelectionFragment) this.target;
                    ApiResponse apiResponse = (ApiResponse) obj;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideLoader();
                    int statusCode = apiResponse.statusCode;
                    if (statusCode != 102 && statusCode != 103) {
                        if (statusCode != 105) {
                            if (statusCode != 401) {
                                FragmentActivity requireActivity = this$0.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                CustomSnackbar.SnackbarUtils.show(requireActivity, apiResponse.message, 0, null,
                                        null, 252);
                            } else {
                                ScmAlertDialog.Companion alertHelper = ScmAlertDialog.Companion;
                                FragmentActivity requireActivity = this$0.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                alertHelper.showSessionExpired(requireActivity);
                            }
                        } else {
                            this$0.showNoConnectionDialog(new ConnectorSelectionFragment.AdvanceBookingCallback(this$0, apiResponse));
                        }
                    } else {
                        FragmentActivity activity = this$0.getActivity();
                        if (activity != null) {
                            CustomSnackbar.SnackbarUtils.show(activity, apiResponse.message, -2,
                                    this$0.getLabelText(R.string.ML_Retry),
                                    new ConfirmClickListener(this$0, apiResponse, 20), 224);
                        }
                    }
                    return;
                }
                // GeneralFaqFragment uses the same ladder as handleErrorResponse. It retries
                // through a FaqRefreshCallback in the no-connection dialog and through
                // ConfirmClickListener tag 23 in the snackbar.
                case 17: {
                    GeneralFaqFragment this$0 = (GeneralFaqFragment) this.target;
                    ApiResponse apiResponse = (ApiResponse) obj;
                    GeneralFaqFragment.Companion companion = GeneralFaqFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideLoader();
                    int statusCode = apiResponse.statusCode;
                    if (statusCode != 102 && statusCode != 103) {
                        if (statusCode != 105) {
                            if (statusCode != 401) {
                                View view = this$0.getView();
                                if (view != null) {
                                    CustomSnackbar.SnackbarUtils.showMessage(view, apiResponse.message);
                                }
                            } else {
                                ScmAlertDialog.Companion alertHelper = ScmAlertDialog.Companion;
                                FragmentActivity requireActivity = this$0.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                alertHelper.showSessionExpired(requireActivity);
                            }
                        } else {
                            FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                            FaqRefreshCallback callback =
                                    new FaqRefreshCallback(this$0, apiResponse);
                            NoConnectionDialogFragment dialog = new NoConnectionDialogFragment();
                            GeneralUtils.setEmptyArguments(dialog);
                            dialog.retryListener = callback;
                            dialog.show(childFragmentManager, "NoConnectionDialogFragment");
                        }
                    } else {
                        FragmentActivity activity = this$0.getActivity();
                        if (activity != null) {
                            CustomSnackbar.SnackbarUtils.show(activity, apiResponse.message, -2,
                                    AppUtils.getLabel(R.string.ML_Retry),
                                    new ConfirmClickListener(this$0, apiResponse, 23), 224);
                        }
                    }
                    return;
                }
                case 21: {
                    // The updated-terms dialog: the server accepted the agreement.
                    ChargingFragment this$0 = (ChargingFragment) this.target;
                    String message = (String) obj;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // This screen hides a progress dialog rather than a loader; the String value
                    // itself is not used afterwards.
                    this$0.hideProgressDialog();
                    // The saved app info keeps IsPolicyUpdated in title (call-centre number in
                    // subtitle, support e-mail in body).
                    FaqContent policyInfo = SharedUser.getAppInfoData();
                    policyInfo.title = "Y";
                    // The JSON is rebuilt from the three fields so its IsPolicyUpdated entry
                    // carries the new Y value when the info is saved.
                    JSONObject object = new JSONObject();
                    object.put("CallCenterNo", policyInfo.subtitle);
                    object.put("IsPolicyUpdated", policyInfo.title);
                    object.put("SupportEmail", policyInfo.body);
                    policyInfo.json = object;
                    // Saved before the dialog is dismissed and before dialogHelper runs, so code
                    // triggered by the callback reads the updated app info.
                    SharedUser.saveAppInfoData(policyInfo);
                    this$0.dismiss();
                    ActionCallback listener = this$0.dialogHelper;
                    if (listener != null) {
                        listener.onAction();
                    }
                    return;
                }
                case 22:
                    updateDiscountList(obj);
                    return;
                case 23:
                    handleErrorResponse(obj);
                    return;
                // ChargingStationsFragment hides its loader and pushes the connectors already held
                // by connectorRepository to the screen. A null repository or null connector list
                // becomes an empty list, so setConnectorsData never receives null.
                case 24: {
                    ChargingStationsFragment this$0 = (ChargingStationsFragment) this.target;
                    ChargingSession response = (ChargingSession) obj;
                    ChargingStationsFragment.Companion companion = ChargingStationsFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideLoader();
                    ChargingStation repository = this$0.connectorRepository;
                    ArrayList<EvseStation> stations;
                    if (repository == null || (stations = repository.getConnectors()) == null) {
                        stations = new ArrayList<>();
                    }
                    this$0.setConnectorsData(stations);
                    return;
                }
                case 26:
                    handleFailureResponse(obj);
                    return;
                case 27:
                    updateSearchResultsVisibility(obj);
                    return;
                case 28:
                default:
                    cacheStationsAndSearch(obj);
                    return;
            }
        } catch (Throwable throwable) {
            // Errors from any branch, including a ClassCastException from a mismatched kind and
            // target, reach the caller as thrown.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Pairs a handler selector with the object it acts on; each caller's kind picks the branch
     * for its own screen, and any other value takes the last branch (28).
     */
    public MultiTypeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original Throwable is thrown
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
