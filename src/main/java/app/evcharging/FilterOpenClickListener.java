/*
 * Click listener for ChargingStationListFragment with two behaviours chosen by kind. Kind 0 hides
 * the keyboard for the clicked view and tells the fragment's listener the list was closed. Any
 * other kind opens the station filter dialog in the fragment's child fragment manager, unless one
 * is already added under the same tag. The dialog is built here: the shared filter data from
 * ChargingStationsFragment2 is serialized with Gson into its arguments, and a
 * ChargingStationFilterListener bound to the fragment receives the result.
 */
package app.evcharging;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.pelnelio.scm.galnotec.ev.dialog_fragments.EmChargingStationFilterFragment;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FilterOpenClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The list fragment supplies the listener, the context and the child fragment manager.
     */
    public final ChargingStationListFragment fragment;

    public FilterOpenClickListener(ChargingStationListFragment chargingStationListFragment, int kind) {
        this.kind = kind;
        this.fragment = chargingStationListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        ChargingStationListFragment chargingStationListFragment = this.fragment;
        switch (kind) {
            case 0:
                int defaultFlag = ChargingStationListFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(chargingStationListFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so a click after detach fails here before the keyboard is touched.
                chargingStationListFragment.requireContext();
                AppUtils.hideKeyboard(view);
                // A null listener means the close is not reported, although the keyboard has
                // already been hidden.
                ChargingStationListFragment.ChargingStationClickListener chargingStationClickListener = chargingStationListFragment.listener;
                if (chargingStationClickListener != null) {
                    chargingStationClickListener.onListClosed();
                    return;
                }
                return;
            default:
                int defaultFlag2 = ChargingStationListFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(chargingStationListFragment, "this$0");
                // The child fragment manager scopes the dialog to this fragment; the tag check
                // stops a second dialog from opening on repeated taps.
                Fragment findFragmentByTag = chargingStationListFragment.getChildFragmentManager().findFragmentByTag("EmChargingStationFilterFragment");
                boolean isAdded = true;
                if (findFragmentByTag == null || !findFragmentByTag.isAdded()) {
                    isAdded = false;
                }
                if (!isAdded) {
                    FragmentManager childFragmentManager = chargingStationListFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    ChargingStationsFragment2.Companion companion = ChargingStationsFragment2.Companion;
                    EmChargingStationFilterFragment.FilterData filterData = companion.getFilterData();
                    Bundle bundle = new Bundle();
                    // With no filter data the bundle stays empty, so the key is absent; if
                    // serialization throws, the key is still written but holds an empty string.
                    if (filterData != null) {
                        String str = "";
                        try {
                            String json = new Gson().toJson(filterData);
                            Intrinsics.checkNotNullExpressionValue(json, "{\n                    Gs\u2026Object)\n                }");
                            str = json;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        bundle.putString("SELECTED_FILTER_DATA_KEY", str);
                    }
                    // A new listener is created for each dialog opened, and it holds this
                    // fragment.
                    ChargingStationFilterListener filterListener = new ChargingStationFilterListener(chargingStationListFragment);
                    EmChargingStationFilterFragment emChargingStationFilterFragment = new EmChargingStationFilterFragment();
                    // Arguments and listener are set before show so they are in place when the
                    // dialog is created.
                    emChargingStationFilterFragment.setArguments(bundle);
                    emChargingStationFilterFragment.setFilterListener(filterListener);
                    emChargingStationFilterFragment.show(childFragmentManager, "EmChargingStationFilterFragment");
                    return;
                }
                return;
        }
    }
}
