/*
 * Handles clicks on the charging-station search controls, picking one of two actions from the
 * index given at construction. Index 0 checks the typed text and asks the view model to search by
 * it. Any other index asks the view model for stations found by GPS. Both paths need the
 * fragment's viewModel to exist, or the uninitialized-property check throws.
 */
package app.electric_vehicle.charging;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.tatapower.R;

import checks.NullChecks;
import app.util2.AppUtils;
import app.util2.ScmAlertDialog;
import app.electricvehicle.ElectricVehicleViewModel;

public final class SearchClickListener implements View.OnClickListener {

    public final int index;
    public final EvChargingStationsFragment fragment;

    private static void searchByText(EvChargingStationsFragment fragment, View it) {
        NullChecks.checkParameterIsNotNull(fragment, "this$0");
        SCMEditText sCMEditText = (SCMEditText) fragment.findCachedView(R.id.edtSearch);
        // The edit text is found through the fragment's view cache, and its current contents are
        // turned into a String.
        String searchText = String.valueOf(sCMEditText != null ? sCMEditText.getText() : null);
        // Only a length of zero is rejected. For that case a validation dialog is shown and the
        // keyboard is hidden instead of searching.
        if (searchText.length() == 0) {
            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
            String string = fragment.getMlString(R.string.ML_ENTER_VALID_CITY_ZIP_CODE);
            FragmentActivity activity = fragment.requireActivity();
            NullChecks.checkExpressionValueIsNotNull(activity, "requireActivity()");
            ScmAlertDialog.DialogHelper.show$default(dialogHelper, string, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
            FragmentActivity currentActivity = fragment.getActivity();
            if (currentActivity != null) {
                AppUtils.hideKeyboardFromActivity(currentActivity);
            }
        } else {
            fragment.hideLoader();
            ElectricVehicleViewModel electricVehicleViewModel = fragment.viewModel;
            if (electricVehicleViewModel == null) {
                NullChecks.throwUninitializedProperty("viewModel");
                throw null;
            }
            // The text is passed as typed, without trimming.
            electricVehicleViewModel.searchChargingStations(searchText);
        }
    }

    /**
     * Unlike searchByText, this needs no input and always asks the view model for GPS-based
     * stations.
     */
    private static void searchNearby(EvChargingStationsFragment fragment, View it) {
        NullChecks.checkParameterIsNotNull(fragment, "this$0");
        fragment.hideLoader();
        ElectricVehicleViewModel electricVehicleViewModel = fragment.viewModel;
        if (electricVehicleViewModel == null) {
            NullChecks.throwUninitializedProperty("viewModel");
            throw null;
        }
        electricVehicleViewModel.fetchGpsChargingStations();
    }

    @Override
    public final void onClick(View view) {
        // Index 0 runs the text search, and every other index falls through to the GPS search.
        switch (index) {
            case 0: {
                SearchClickListener.searchByText(this.fragment, view);
                break;
            }
            default: {
                SearchClickListener.searchNearby(this.fragment, view);
            }
        }
    }

    public SearchClickListener(EvChargingStationsFragment evChargingStationsFragment, int n2) {
        index = n2;
        fragment = evChargingStationsFragment;
    }
}
