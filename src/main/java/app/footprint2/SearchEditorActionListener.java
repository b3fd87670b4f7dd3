/*
 * Handles the keyboard action on a search box for two screens, chosen by mode. Mode 0 serves
 * FootPrintFragment and any other mode serves EvChargingStationsFragment; the owner must be of the
 * matching type or the cast fails. Both branches read the edtSearch text and, if it is empty, show
 * an alert and hide the keyboard. Otherwise they call hideLoader and pass the query to the
 * screen's view model. The return value tells the text view whether the action was consumed.
 */
package app.footprint2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.base2.BasePickerFragment;
import app.electric_vehicle.charging.EvChargingStationsFragment;
import app.electricvehicle.ElectricVehicleViewModel;
import app.footprint4.FootprintViewModel;
import app.util2.AppUtils;
import app.util2.ScmAlertDialog;

import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.tatapower.R;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final BasePickerFragment owner;
    public final int mode;

    public SearchEditorActionListener(BasePickerFragment basePickerFragment, int i6) {
        this.mode = i6;
        this.owner = basePickerFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i6, KeyEvent keyEvent) {
        // The result starts as consumed, and only non-search actions set it to false, so an
        // empty-query alert still counts as handled.
        boolean z10 = true;
        switch (this.mode) {
            case 0: {
                FootPrintFragment footPrintFragment = (FootPrintFragment) this.owner;
                FootPrintFragment.Companion companion = FootPrintFragment.companion;
                // Only the search and done actions trigger a search
                if (i6 != EditorInfo.IME_ACTION_SEARCH && i6 != EditorInfo.IME_ACTION_DONE) {
                    // Returning false for other actions, such as IME_ACTION_NEXT, leaves them to
                    // the text view's default handling.
                    z10 = false;
                } else {
                    SCMEditText sCMEditText = (SCMEditText) footPrintFragment.findCachedView(R.id.edtSearch);
                    // If the edit text is missing, String.valueOf(null) gives the four-character
                    // text "null". That text is not empty, so it is searched.
                    String query = String.valueOf(sCMEditText != null ? sCMEditText.getText() : null);
                    // An empty box only shows a warning; nothing is sent to the view model.
                    if (query.length() == 0) {
                        ScmAlertDialog.Companion alertCompanion = ScmAlertDialog.Companion;
                        String message = footPrintFragment.getMlString(R.string.ML_Outages_ErrMsg_EnterCityZip);
                        FragmentActivity requireActivity = footPrintFragment.requireActivity();
                        ScmAlertDialog.Companion.show$default(alertCompanion, message, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        // The keyboard is hidden only when an activity is attached, while the
                        // alert above uses requireActivity, which throws when the fragment is
                        // detached.
                        FragmentActivity activity = footPrintFragment.getActivity();
                        if (activity != null) {
                            AppUtils.hideKeyboardFromActivity(activity);
                        }
                    } else {
                        footPrintFragment.hideLoader();
                        FootprintViewModel footprintViewModel = footPrintFragment.footPrintViewModel;
                        // The query is sent exactly as typed, with no trimming, so "  " counts as
                        // non-empty and is searched.
                        footprintViewModel.searchFootprint(query);
                    }
                }
                return z10;
            }
            default: {
                // This branch handles every mode other than 0, not only mode 1.
                EvChargingStationsFragment evChargingStationsFragment = (EvChargingStationsFragment) this.owner;
                EvChargingStationsFragment.EvChargingCompanion evChargingCompanion = EvChargingStationsFragment.companion;
                // Only the search and done actions trigger a search
                if (i6 != EditorInfo.IME_ACTION_SEARCH && i6 != EditorInfo.IME_ACTION_DONE) {
                    z10 = false;
                } else {
                    SCMEditText sCMEditText2 = (SCMEditText) evChargingStationsFragment.findCachedView(R.id.edtSearch);
                    String query2 = String.valueOf(sCMEditText2 != null ? sCMEditText2.getText() : null);
                    if (query2.length() == 0) {
                        ScmAlertDialog.Companion alertCompanion2 = ScmAlertDialog.Companion;
                        // This follows the same flow as the footprint branch but uses its own
                        // error message key and the view model's charging-station search.
                        String message2 = evChargingStationsFragment.getMlString(R.string.ML_ENTER_VALID_CITY_ZIP_CODE);
                        FragmentActivity requireActivity2 = evChargingStationsFragment.requireActivity();
                        ScmAlertDialog.Companion.show$default(alertCompanion2, message2, requireActivity2, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        FragmentActivity activity2 = evChargingStationsFragment.getActivity();
                        if (activity2 != null) {
                            AppUtils.hideKeyboardFromActivity(activity2);
                        }
                    } else {
                        evChargingStationsFragment.hideLoader();
                        ElectricVehicleViewModel electricVehicleViewModel = evChargingStationsFragment.viewModel;
                        electricVehicleViewModel.searchChargingStations(query2);
                    }
                }
                return z10;
            }
        }
    }
}
