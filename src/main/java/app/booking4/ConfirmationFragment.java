package app.booking4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.galnotec.bookslot.view.BookingDetailsFragment$initArguments$optionItem$1;
import com.pelnelio.scm.galnotec.bookslot.view.BookingDetailsFragment$initArguments$stationDetails$1;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import app.base2.BasePickerFragment;
import app.booking2.BookingDetails;
import app.booking3.ChargingStation;
import app.booking3.EvseStation;
import app.config2.PreferenceStore;
import app.galnotec.bookslot.DateSlotAdapter;
import app.galnotec.bookslot.TimeSlotAdapter;
import app.model.records.TimeOptionItem;
import app.model.records.TimedRecord;
import kotlin.jvm.internal.Intrinsics;
import listeners.ItemListener;
import listeners.ResultListener;
import uh.ChargerConnector;

/**
 * Slot selection screen of the booking flow (tag "BookingDetailsFragment" in BookingHostFragment):
 * the days of the advance reservation window and the 15-minute slots of the day picked. Tapping a
 * slot adds it to the selection or takes it out again; continue hands the earliest and latest
 * slot picked and their count to the host (SlotSelectionListener).
 */
public final class ConfirmationFragment extends BasePickerFragment implements ResultListener, ItemListener {

    /** The host told which slots were picked. */
    public interface SlotSelectionListener {
        void onSlotSelected(EvseStation selectedEVSE, TimeOptionItem optionStartTime, TimeOptionItem optionEndTime, BookingDetails advanceReservationBookingDetails, int countOfSlots);
    }

    public BookingDetails advanceReservationBookingDetails;
    public ChargingStation stationDetails;
    public EvseStation selectedEVSE;
    public final ArrayList<TimedRecord> days = new ArrayList<>();
    public final ArrayList<TimedRecord> selectedDays = new ArrayList<>();
    public final ArrayList<TimeOptionItem> timeSlots = new ArrayList<>();
    public final ArrayList<TimeOptionItem> selectedTimeSlots = new ArrayList<>();
    public DateSlotAdapter dateSlotAdapter;
    public TimeSlotAdapter timeSlotAdapter;
    public SCMButton btnContinue;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.em_booking_details_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // This must run first. The station and charger texts below, and onResult for the first
        // day, read stationDetails, selectedEVSE and the booking window that it fills.
        initArguments();
        SCMTextView tvStationName = view.findViewById(R.id.tvStationName);
        SCMTextView tvChargerName = view.findViewById(R.id.tvChargerName);
        tvStationName.setText(this.stationDetails != null ? this.stationDetails.getStationName() : null);
        tvChargerName.setText(this.selectedEVSE != null ? this.selectedEVSE.getConnectorName() : null);

        RecyclerView rcvDates = view.findViewById(R.id.rcvDates);
        rcvDates.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        // Both adapters hold these same lists. The fragment only changes them in place and then
        // notifies the adapter, so replacing a list would leave the adapter showing the old one.
        this.dateSlotAdapter = new DateSlotAdapter(requireContext(), this.days, this.selectedDays, this);
        rcvDates.setAdapter(this.dateSlotAdapter);

        RecyclerView rcvTimeSlots = view.findViewById(R.id.rcvTimeSlots);
        // Slots are laid out four to a row.
        rcvTimeSlots.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        this.timeSlotAdapter = new TimeSlotAdapter(requireContext(), this.timeSlots, this.selectedTimeSlots, this);
        rcvTimeSlots.setAdapter(this.timeSlotAdapter);

        this.btnContinue = view.findViewById(R.id.btnContinue);
        this.btnContinue.setText(getMlString(R.string.ML_Continue));
        // btnContinue must be assigned before onResult runs below, because onResult disables it.
        this.btnContinue.setOnClickListener(v -> onContinue());

        // The first day of the window is shown at once.
        this.days.clear();
        // Without booking details in the arguments, days stays empty and Continue stays disabled.
        if (this.advanceReservationBookingDetails != null) {
            this.days.addAll(this.advanceReservationBookingDetails.getDays());
        }
        this.dateSlotAdapter.notifyDataSetChanged();
        if (!this.days.isEmpty()) {
            // Picking the first day also clears any slot selection and leaves Continue off until a
            // slot is tapped.
            onResult(this.days.get(0));
        } else {
            this.btnContinue.setEnabled(false);
        }
    }

    /**
     * The booking window comes with the arguments; the station and the connector chosen before are
     * read back from the stored JSON.
     */
    public final void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.advanceReservationBookingDetails = (BookingDetails) arguments.getParcelable("ADVANCE_RESERVATION_BOOKING_INFO");
        }
        this.stationDetails = (ChargingStation) new Gson().fromJson((String) PreferenceStore.get("EM_STATION_DETAILS", ""), new BookingDetailsFragment$initArguments$stationDetails$1().getType());
        ChargerConnector chargerConnector = (ChargerConnector) new Gson().fromJson((String) PreferenceStore.get("EV_CONNECTOR_DETAILS", ""), new BookingDetailsFragment$initArguments$optionItem$1().getType());
        // With no stored connector, selectedEVSE stays null. The charger name is then blank and
        // getTimeSlots gets a null power type.
        this.selectedEVSE = chargerConnector != null ? chargerConnector.toEvseStation() : null;
    }

    /** A day was tapped: it becomes the only day selected and its slots replace the shown ones. */
    @Override
    public final void onResult(TimedRecord timedRecord) {
        Intrinsics.checkNotNullParameter(timedRecord, "timedRecord");
        this.selectedDays.clear();
        this.selectedDays.add(timedRecord);
        this.dateSlotAdapter.notifyDataSetChanged();
        this.timeSlots.clear();
        // Slots picked on the previous day are dropped because they do not belong to the new day's
        // list.
        this.selectedTimeSlots.clear();
        if (this.advanceReservationBookingDetails != null) {
            this.timeSlots.addAll(this.advanceReservationBookingDetails.getTimeSlots(timedRecord.getDate(), this.selectedEVSE != null ? this.selectedEVSE.getPowerType() : null, this.stationDetails));
        }
        this.timeSlotAdapter.notifyDataSetChanged();
        // Continue stays off until at least one slot of this day is picked.
        this.btnContinue.setEnabled(false);
    }

    /** A slot was tapped: a slot not selected yet is added, a selected one taken out. */
    @Override
    public final void onItem(TimeOptionItem timeOptionItem) {
        Intrinsics.checkNotNullParameter(timeOptionItem, "timeOptionItem");
        TimeOptionItem selected = null;
        // Slots are matched by getId rather than by object identity, so a different instance with
        // the same id still toggles the slot off.
        for (TimeOptionItem item : this.selectedTimeSlots) {
            if (Intrinsics.areEqual(item.getId(), timeOptionItem.getId())) {
                selected = item;
            }
        }
        if (selected != null) {
            this.selectedTimeSlots.remove(selected);
        } else {
            this.selectedTimeSlots.add(timeOptionItem);
        }
        this.timeSlotAdapter.notifyDataSetChanged();
        // Continue is enabled exactly while at least one slot is selected.
        this.btnContinue.setEnabled(!this.selectedTimeSlots.isEmpty());
    }

    /** The earliest and the latest selected slot, in the order of the day's slots, go to the host. */
    public final void onContinue() {
        TimeOptionItem optionStartTime = null;
        TimeOptionItem optionEndTime = null;
        // The outer loop runs in the day's slot order, so tap order does not matter. For example,
        // if the third and then the sixth slot are tapped, start is the third, end is the sixth,
        // and the count is 2, though that range spans four slots.
        for (TimeOptionItem slot : this.timeSlots) {
            for (TimeOptionItem item : this.selectedTimeSlots) {
                if (Intrinsics.areEqual(item.getId(), slot.getId())) {
                    if (optionStartTime == null) {
                        optionStartTime = slot;
                    }
                    optionEndTime = slot;
                }
            }
        }
        // Only a parent fragment implementing SlotSelectionListener is told; the activity is not.
        // With no slot selected, or another kind of parent, the tap does nothing.
        if (optionEndTime != null && getParentFragment() instanceof SlotSelectionListener) {
            ((SlotSelectionListener) getParentFragment()).onSlotSelected(this.selectedEVSE, optionStartTime, optionEndTime, this.advanceReservationBookingDetails, this.selectedTimeSlots.size());
        }
    }
}
