package app.evcharging;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.Locale;

import app.base2.BasePickerFragment;
import app.booking3.ChargingStation;
import app.booking3.UsageRecord;
import app.booking4.LiveDataObserver;
import app.brameza.EmUsageFilterDialogFragment;
import app.core3.PendingPaymentsBottomsheetBinding;
import app.feedback2.FunctionObserver;
import app.location4.LocationFinder;
import app.model3.ApiResponse;
import app.payment2.WalletBalance;
import app.station.details.StationDetailsBinding;
import app.text.LinkSpan;
import app.util2.CustomSnackbar;
import app.util2.ModuleNavigator;
import ev.charging.viewmodel.EvChargingViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import uh.ChargerConnector;

/**
 * Details of one EV charging station (EMStationDetailActivity's screen, module STATION_DETAIL):
 * address, status, hours, phone, facilities and the hourly usage of a chosen connector and day,
 * with charge now, book slot and directions. The station picked in a list comes in the arguments
 * under EXTRA_STATION_DATA; its details are fetched by its station code.
 */
public final class StationDetailFragment extends BasePickerFragment {
    /**
     * The companion has no members, so COMPANION only gives callers a shared instance.
     */
    public static final Companion COMPANION = new Companion();
    public static final String EXTRA_STATION_DATA = "EXTRA_STATION_DATA";

    public EvChargingViewModel viewModel;
    public StationDetailsBinding binding;
    /** The station as the list showed it (position, code). */
    public EMChargingStationUpdated chargingStationData;
    /** The station's details, once loaded. */
    public ChargingStation chargingStationDetails;
    public WalletBalance pendingPayment;
    /** Charge now was tapped; pending payments are being checked before going on. */
    public boolean isDataLoaded;
    /** Book slot was tapped; pending payments are being checked before going on. */
    public boolean isLoading;
    public LatLng userLatLng;
    public ArrayList<ChargerConnector> slotList = new ArrayList<>();
    public ChargerConnector selectedSlot;
    public ArrayList<OptionItem> optionList = new ArrayList<>();
    public OptionItem selectedOption;
    /**
     * Picking in the usage filter replaces the connector and the day together and reloads the
     * chart at once, whether or not either changed.
     */
    public final EmUsageFilterDialogFragment.SelectionListener slotSelectListener = (connector, item) -> {
        selectedSlot = connector;
        selectedOption = item;
        loadUsage();
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.em_station_details_bottomsheet, container, false);
        binding = StationDetailsBinding.bind(view);
        return binding.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments or without this extra, chargingStationData stays null, and no
            // details are requested.
            chargingStationData = (EMChargingStationUpdated) arguments.getSerializable(EXTRA_STATION_DATA);
        }

        // Each listener class picks its action by the number it is given, so that number belongs
        // to the class and not to the view. The close icon and the cancel button share kind 2, so
        // they always act alike.
        binding.rlWelteRen.setOnClickListener(new StationActionListener(this, 0));
        binding.btnDirections.setOnClickListener(new StationActionListener(this, 1));
        binding.rlBookSlot.setOnClickListener(new EvStationClickListener(this, 0));
        binding.itvTextDirections.setOnClickListener(new EvStationClickListener(this, 1));
        binding.itvUsageFilter.setOnClickListener(new ActionClickListener(this, 0));
        binding.tvStationPhone.setOnClickListener(new ActionClickListener(this, 1));
        binding.itvCross.setOnClickListener(new ActionClickListener(this, 2));
        binding.btnCancel.setOnClickListener(new ActionClickListener(this, 2));

        // The user's position, for the distance to the station, once location settings allow it.
        Ref.ObjectRef<LocationFinder> clientHolder = new Ref.ObjectRef<>();
        // The finder sits in a Ref so that LocationPermissionCallback reaches the same instance
        // the settings check started on.
        clientHolder.element = new LocationFinder(requireContext());
        clientHolder.element.checkSettings(new LocationPermissionCallback(this, clientHolder));

        // A station without a code is never fetched, and no loader is shown for it.
        if (chargingStationData != null && chargingStationData.getStationCode() != null) {
            showLoader();
            viewModel.fetchChargingStationDetails(chargingStationData.getStationCode());
        }
    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(EvChargingViewModel.class);
    }

    /** Attached by BasePickerFragment once the view is made. */
    @Override
    public void setObservers() {
        // The casts in these callbacks hold only while each LiveData carries the type named.
        // Another type fails with a ClassCastException when the value arrives.
        viewModel.getChargingStationDetailsData().observe(this, new FunctionObserver(
                (Function1<Object, Unit>) data -> {
                    showStationDetails((ChargingStation) data);
                    return Unit.INSTANCE;
                }, 4));
        viewModel.getChargingStationUsageData().observe(this, new LiveDataObserver(
                (Function1<Object, Unit>) data -> {
                    showUsage((ArrayList<UsageRecord>) data);
                    return Unit.INSTANCE;
                }, 5));
        viewModel.getPendingPaymentsData().observe(this, new LiveDataObserver(
                (Function1<Object, Unit>) data -> {
                    showPendingPayment((WalletBalance) data);
                    return Unit.INSTANCE;
                }, 4));
        viewModel.apiResponseData.observe(this, response -> handleApiResponse(response));
    }

    public final void showStationDetails(ChargingStation details) {
        hideLoader();
        if (chargingStationData != null) {
            // The usage request sends this location id, so it is replaced with the code of the
            // station opened from the list.
            details.setLocationId(String.valueOf(chargingStationData.getStationCode()));
        }
        chargingStationDetails = details;
        binding.tvLocation.setText(details.getStationName());
        binding.tvLocationDetails.setText(details.getAddressLine1());
        binding.stationStatus.setText(details.getStatus());
        binding.tvAvailableCount.setText(String.valueOf(details.getAvailableConnectorCount()));
        binding.tvOpenTime.setText(details.getTodayHoursText());
        binding.tvStationPhone.setText(details.getLandline());
        // The distance is written only when a location is already known at this point.
        // Locale.ENGLISH keeps a decimal point, so 3.456 shows as "3.46 km".
        if (userLatLng != null) {
            binding.tvDistance.setText(String.format(Locale.ENGLISH, "%.2f km", details.distanceFrom(userLatLng)));
        }
        // The facilities label opens the facilities dialog with this station's list.
        SpannableString facilities = new SpannableString(getMlString(R.string.ML_Facilities));
        // The span covers the whole label. LinkMovementMethod is what lets the span receive taps.
        facilities.setSpan(new LinkSpan(new FacilitiesClickListener(this, details)), 0, facilities.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvViewAll.setText(facilities);
        binding.tvViewAll.setMovementMethod(LinkMovementMethod.getInstance());

        // The usage filter starts at the first connector and the first day.
        slotList = details.getConnectorItems();
        optionList = details.getWeekdayOptions();
        // An empty connector list or day list leaves a selection null. loadUsage then sends
        // nothing, and the chart keeps its last state.
        selectedSlot = slotList.isEmpty() ? null : slotList.get(0);
        selectedOption = optionList.isEmpty() ? null : optionList.get(0);
        loadUsage();
    }

    /** Asks for the usage of the chosen connector on the chosen day; does nothing until both are set. */
    public final void loadUsage() {
        if (chargingStationDetails == null || selectedSlot == null || selectedOption == null) {
            return;
        }
        // For example, the titles "Mon" and "Connector 1" give "Mon, Connector 1".
        binding.chargingPatternDetails.setText(selectedOption.getTitle() + ", " + selectedSlot.getTitle());
        binding.tvNoData.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the chart's space in the layout while the loader shows.
        binding.usageChart.setVisibility(View.INVISIBLE);
        showLoader();
        viewModel.fetchChargingStationUsage(selectedSlot.getConnectorDetails().getConnectorCode(), selectedSlot.getEvseCode(),
                selectedOption.getOptionId(), chargingStationDetails.getLocationId(), selectedSlot.getConnectorDetails().getModel());
    }

    /** One bar per hour, 0 to 23; no usage at all shows the no-data text instead. */
    public final void showUsage(ArrayList<UsageRecord> usage) {
        hideLoader();
        // chargingStationDetails is non-null here, because loadUsage never asks for usage before
        // the details are set. An empty list after filling shows the no-data text.
        ArrayList<UsageRecord> hours = chargingStationDetails.fillMissingHours(usage);
        if (hours.isEmpty()) {
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.usageChart.setVisibility(View.INVISIBLE);
            return;
        }
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < hours.size(); i++) {
            // The bar's x is the list position, not any hour field of the record.
            entries.add(new BarEntry(i, (float) hours.get(i).totalUsage));
        }
        CombinedData data = new CombinedData();
        data.setData(new BarData(new BarDataSet(entries, getMlString(R.string.ML_kWH))));
        binding.usageChart.setData(data);
        // The chart needs invalidate to redraw after new data is set.
        binding.usageChart.invalidate();
        binding.tvNoData.setVisibility(View.GONE);
        binding.usageChart.setVisibility(View.VISIBLE);
    }

    /** A pending payment must be paid before charging or booking: the sheet leads to the payment. */
    public final void showPendingPayment(WalletBalance payment) {
        hideLoader();
        pendingPayment = payment;
        PendingPaymentsBottomsheetBinding sheet = PendingPaymentsBottomsheetBinding.inflate(getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(requireActivity());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setContentView((View) sheet.rootView);
        // Neither back nor a tap outside closes the sheet. Here only the cross dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The message below replaces every "[amount]" in the localized text with the amount.
        styleCardView((CardView) sheet.cardView);
        ((TextView) sheet.tvTitle).setText(getMlString(R.string.ML_Payment_Pending));
        ((TextView) sheet.tvMessage).setText(getMlString(R.string.ML_Pending_Payment_Info).replace("[amount]", String.valueOf(payment.amount)));
        ((TextView) sheet.btnDone).setText(getMlString(R.string.ML_Pay_Now));
        ((View) sheet.itvCross).setOnClickListener(v -> dialog.dismiss());
        ((View) sheet.btnDone).setOnClickListener(new SwitchingClickListener(dialog, this, 0));
        // Both flags are cleared, so after this sheet a later code 1000 does not navigate. The
        // user must tap charge now or book slot again.
        isDataLoaded = false;
        isLoading = false;
        dialog.show();
    }

    /**
     * Code 1000 on the pending payments request means nothing is pending: the tapped action goes
     * on (charge now or book slot). Other errors are shown.
     */
    public final void handleApiResponse(ApiResponse response) {
        hideLoader();
        // Any other tag, or this tag with another code, goes to the error path.
        if ("GET_PENDING_PAYMENTS".equals(response.tag) && response.statusCode == 1000) {
            pendingPayment = null;
            if (isDataLoaded || isLoading) {
                Bundle bundle = new Bundle();
                // True means charge now led here, false means book slot. The flags are cleared
                // before navigating so that a repeated response cannot open the module twice.
                bundle.putBoolean("IS_FOR_CHARGE_NOW", isDataLoaded);
                isDataLoaded = false;
                isLoading = false;
                ModuleNavigator.INSTANCE.openModule(requireContext(), "EV_CHARGER_SELECTION_CHARGE_NOW", bundle);
            }
            return;
        }
        // An error without a message, or one that arrives after the view is gone, is not shown.
        if (getView() != null && response.errorMessage != null) {
            CustomSnackbar.Companion.showMessage(getView(), response.errorMessage);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding must not be used after this point.
        binding = null;
    }

    public static final class Companion {
    }
}
