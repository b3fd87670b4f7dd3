/*
 * Click handler for the station detail screen, with two modes. Mode 0 starts charging: it saves
 * the station as JSON under EM_STATION_DETAILS. For a signed-in user it then asks the view model
 * for pending payments; for a guest it opens the charger selection module. Any other mode shows a
 * bottom sheet of turn directions built from the station's directions tags, which only the cross
 * icon can close. Fragment fields are read when the click happens.
 */
package app.evcharging;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.StringBuilderFactory;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.util2.AppUtils;
import app.util2.ModuleNavigator;
import decoration.SpacingDecoration;
import app.base2.DialogDismissClickListener;
import app.booking3.ChargingStation;
import app.booking3.StringListParcel;
import app.config2.PreferenceStore;
import app.booking.DirectionDetailsAdapterDelegate;
import ev.charging.viewmodel.EvChargingViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EvStationClickListener implements View.OnClickListener {
    /**
     * 0 selects the charge flow; every other value selects the directions sheet.
     */
    public final int mode;
    public final StationDetailFragment fragment;

    public EvStationClickListener(StationDetailFragment stationDetailFragment, int mode) {
        this.mode = mode;
        this.fragment = stationDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        StationDetailFragment stationDetailFragment = this.fragment;
        switch (mode) {
            case 0:
                StationDetailFragment.Companion companion = StationDetailFragment.COMPANION;
                Intrinsics.checkNotNullParameter(stationDetailFragment, "this$0");
                if (SharedUser.isLoggedIn()) {
                    ChargingStation chargingStation = stationDetailFragment.chargingStationDetails;
                    // For a signed-in user, a null station makes the click do nothing, and nothing
                    // is saved.
                    if (chargingStation != null && SharedUser.isLoggedIn()) {
                        // The station is stored as a JSON string under EM_STATION_DETAILS before
                        // the pending-payments request is made.
                        PreferenceStore.save("EM_STATION_DETAILS", new Gson().toJson(chargingStation));
                        stationDetailFragment.isLoading = true;
                        stationDetailFragment.hideLoader();
                        EvChargingViewModel evChargingViewModel = stationDetailFragment.viewModel;
                        if (evChargingViewModel != null) {
                            evChargingViewModel.fetchPendingPayments();
                            return;
                        } else {
                            // viewModel is a late-initialised property. Reaching this branch means
                            // it was never assigned, and the helper throws
                            // UninitializedPropertyAccessException, so the throw null after it is
                            // never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    return;
                }
                // Only guests reach this point. The station is saved even when it is null; in that
                // case Gson writes the JSON literal null.
                PreferenceStore.save("EM_STATION_DETAILS", new Gson().toJson(stationDetailFragment.chargingStationDetails));
                ModuleNavigator moduleNavigator = ModuleNavigator.INSTANCE;
                Context requireContext = stationDetailFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                Bundle bundle = new Bundle();
                // The module opened by the key EV_CHARGER_SELECTION_CHARGE_NOW receives
                // IS_FOR_CHARGE_NOW set to false.
                bundle.putBoolean("IS_FOR_CHARGE_NOW", false);
                moduleNavigator.openModule(requireContext, "EV_CHARGER_SELECTION_CHARGE_NOW", bundle);
                return;
            default:
                StationDetailFragment.Companion companion2 = StationDetailFragment.COMPANION;
                Intrinsics.checkNotNullParameter(stationDetailFragment, "this$0");
                ChargingStation chargingStation2 = stationDetailFragment.chargingStationDetails;
                if (chargingStation2 != null) {
                    // attachToRoot is false because the bottom sheet adopts the root view through
                    // setContentView below.
                    View inflate = stationDetailFragment.getLayoutInflater().inflate(R.layout.em_directions_bottomsheet, (ViewGroup) null, false);
                    // Records which required child was not found, so the exception at the end can
                    // name it.
                    int missingId;
                    // Required children are checked in a fixed order: btnCancel, btnGetDirections,
                    // itvCross, llLine, rcvDirections, then tvDirectionsHeading. The first one
                    // missing ends the chain and its id goes into missingId.
                    SCMButton cancelButton = (SCMButton) ViewBindings.findChildViewById(inflate, R.id.btnCancel);
                    if (cancelButton != null) {
                        SCMButton getDirectionsButton = (SCMButton) ViewBindings.findChildViewById(inflate, R.id.btnGetDirections);
                        if (getDirectionsButton != null) {
                            IconTextView iconTextView = (IconTextView) ViewBindings.findChildViewById(inflate, R.id.itvCross);
                            if (iconTextView != null) {
                                // The layout's root is cast to CardView, so a layout whose root is
                                // any other view type throws ClassCastException here.
                                CardView cardView = (CardView) inflate;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llLine);
                                if (linearLayout != null) {
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rcvDirections);
                                    if (recyclerView != null) {
                                        SCMTextView headingView = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvDirectionsHeading);
                                        if (headingView != null) {
                                            FragmentActivity requireActivity = stationDetailFragment.requireActivity();
                                            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity);
                                            Window window = bottomSheetDialog.getWindow();
                                            if (window != null) {
                                                window.setBackgroundDrawableResource(android.R.color.transparent);
                                            }
                                            bottomSheetDialog.setContentView(cardView);
                                            // With cancel and outside-touch dismissal both off,
                                            // the cross icon's listener is the only way to close
                                            // this sheet.
                                            bottomSheetDialog.setCancelable(false);
                                            bottomSheetDialog.setCanceledOnTouchOutside(false);
                                            Intrinsics.checkNotNullExpressionValue(cardView, "it");
                                            stationDetailFragment.styleCardView(cardView);
                                            // Unlike the map screen's version of this sheet, the
                                            // cross icon is shown here, while llLine and both
                                            // buttons are hidden, leaving a read-only list.
                                            AppUtils.showView(iconTextView);
                                            AppUtils.setGone(linearLayout);
                                            AppUtils.setGone(cancelButton);
                                            AppUtils.setGone(getDirectionsButton);
                                            // The heading text comes from the fragment's
                                            // getMlString lookup of ML_Turn_Directions.
                                            headingView.setText(stationDetailFragment.getMlString(R.string.ML_Turn_Directions));
                                            ItemTypeRegistry itemTypeRegistry = new ItemTypeRegistry();
                                            // View type 27 must match the type reported by
                                            // DirectionDetailsAdapterDelegate entries, or the
                                            // adapter has no binder for them.
                                            itemTypeRegistry.register(27, new DirectionDetailsAdapterDelegate(false, true));
                                            recyclerView.setHasFixedSize(true);
                                            ArrayList<AdapterItem> arrayList = new ArrayList<>();
                                            recyclerView.setLayoutManager(new LinearLayoutManager(stationDetailFragment.requireContext()));
                                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                                            // The dimension is cast to int, so any fraction is
                                            // dropped; for example, 5.5 becomes 5.
                                            recyclerView.addItemDecoration(new SpacingDecoration((int) StringBuilderFactory.dimenPixels(GlobalAccess.appContext, R.dimen.margin_2dp), 1));
                                            // Each tag becomes one row, in order. A station with
                                            // no directions data or no tags gives an empty list,
                                            // and the sheet still opens.
                                            StringListParcel directionsData = chargingStation2.getDirectionsData();
                                            if (directionsData != null) {
                                                ArrayList<String> tags = directionsData.tags;
                                                if (tags != null) {
                                                    for (String str : tags) {
                                                        arrayList.add(new DirectionDetailsAdapterDelegate.MyAdapterDelegateModule.ModuleData(str));
                                                    }
                                                }
                                            }
                                            // The cross icon gets a DialogDismissClickListener
                                            // built with this dialog and mode 3; it is the sheet's
                                            // only exit.
                                            iconTextView.setOnClickListener(new DialogDismissClickListener(bottomSheetDialog, 3));
                                            // The adapter is set after the rows are collected, so
                                            // it starts with the full list.
                                            recyclerView.setAdapter(new ItemAdapter(arrayList, itemTypeRegistry));
                                            bottomSheetDialog.show();
                                            return;
                                        }
                                        missingId = R.id.tvDirectionsHeading;
                                    } else {
                                        missingId = R.id.rcvDirections;
                                    }
                                } else {
                                    missingId = R.id.llLine;
                                }
                            } else {
                                missingId = R.id.itvCross;
                            }
                        } else {
                            missingId = R.id.btnGetDirections;
                        }
                    } else {
                        missingId = R.id.btnCancel;
                    }
                    // The exception names the first missing view through its full resource name,
                    // in the form package:id/llLine.
                    String resourceName = inflate.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // A null station makes the directions click do nothing.
                return;
        }
    }
}
