/*
 * Debounces station search on each text change. Text longer than two characters cancels any
 * pending search and posts a new one after 500 ms. Emptying the field cancels pending work and
 * open requests, swaps the done icon for the search icon and shows the owner's full station list.
 * The done icon appears at any length above one.
 */
package app.evcharging;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;

import app.camera.capture.TaskDispatcher;
import requests.RequestSender;
import app.util2.AppUtils;
import com.pelnelio.tatapower.databinding.EmChargingStationListFragmentBinding;

public final class SearchTextWatcher implements TextWatcher {
    /**
     * Supplies the handler, view binding and full station list used below.
     */
    public final ChargingStationListFragment owner;

    public SearchTextWatcher(ChargingStationListFragment chargingStationListFragment) {
        owner = chargingStationListFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Integer num = null;
        if (editable != null) {
            num = editable.length();
        }
        // Example: "ab" (length 2) posts nothing, while "abc" (length 3) posts a search.
        if (num.intValue() > 2) {
            ChargingStationListFragment listFragment = owner;
            // Removing all callbacks drops the search posted by the previous keystroke, so only
            // the last change within 500 ms runs.
            listFragment.handler.removeCallbacksAndMessages(null);
            ChargingStationListFragment listFragment2 = owner;
            listFragment2.handler.postDelayed(new TaskDispatcher(listFragment2, editable, 17), 500);
        } else if (editable.length() == 0) {
            // Clearing the field cancels both the pending search and, if a service listener
            // exists, every request it has sent.
            owner.handler.removeCallbacksAndMessages(null);
            GlobalAccess globalAccess = GlobalAccess.instance;
            RequestSender searchListener = null;
            if (globalAccess != null) {
                searchListener = globalAccess.getServiceItemListener();
            }
            if (searchListener != null) {
                searchListener.cancelAll();
            }
            EmChargingStationListFragmentBinding paymentCellBinding = owner.binding;
            IconTextView iconTextView = paymentCellBinding.txtSearchDone;
            AppUtils.hideView(iconTextView);
            EmChargingStationListFragmentBinding paymentCellBinding2 = owner.binding;
            IconTextView iconTextView2 = paymentCellBinding2.iconSearch;
            AppUtils.showView(iconTextView2);
            ChargingStationListFragment chargingStationListFragment = owner;
            // Restores the full unfiltered list held by the owner.
            chargingStationListFragment.showStations(chargingStationListFragment.stations);
        }
        // This runs after either branch, so at length 2 the done icon shows even though no search
        // was posted.
        if (editable.length() > 1) {
            EmChargingStationListFragmentBinding paymentCellBinding3 = owner.binding;
            IconTextView iconTextView3 = paymentCellBinding3.txtSearchDone;
            AppUtils.showView(iconTextView3);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
