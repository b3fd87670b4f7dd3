/*
 * Click handler for the add-vehicle form on an AddElectricVehicleFragment, with two modes. Mode 0
 * hides the keyboard and checks selectedModel and then selectedMake, showing a snackbar for the
 * first one missing. It calls addVehicle only when both are set. Any other mode shows the VIN info
 * text as HTML in an alert dialog. No comparison with earlier saved values is made before adding.
 */
package app.evcharging;

import android.support.v4.media.SharedHelpers;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.model2.LabelUtils;
import app.util2.AppUtils;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;

import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EvSelectionClickListener implements View.OnClickListener {

  public EvSelectionClickListener(AddElectricVehicleFragment owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  public final int mode;
  public final AddElectricVehicleFragment owner;

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0 -> {
        AddElectricVehicleFragment fragment = this.owner;
        AddElectricVehicleFragment.Companion companion = AddElectricVehicleFragment.companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null clicked view throws here, before any selection check runs.
        Intrinsics.checkNotNullExpressionValue(view, "it");
        fragment.requireContext();
        AppUtils.hideKeyboard(view);

        // The model is checked first, so with both selections missing only this message shows.
        if (fragment.selectedModel == null) {
          FragmentActivity requireActivity = fragment.requireActivity();
          Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
          CustomSnackbar.SnackbarUtils.show(requireActivity, fragment.getMlString(R.string.ML_Please_Select_EV_Make), 0, null, null, 252);
        } else if (fragment.selectedMake == null) {
          FragmentActivity requireActivity2 = fragment.requireActivity();
          Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
          CustomSnackbar.SnackbarUtils.show(requireActivity2, fragment.getMlString(R.string.ML_Please_select_EV_Model), 0, null, null, 252);
        } else {
          // Only reached with both selections set.
          fragment.addVehicle();
        }
      }
      default -> {
        Fragment fragment = this.owner;
        AddElectricVehicleFragment.Companion companion2 = AddElectricVehicleFragment.companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.dialogHelper;
        // Each backslash-n-space sequence becomes a <br> tag, and the text is wrapped in html tags
        // so the dialog renders the line breaks.
        String replace = StringsKt.replace(LabelUtils.getResourceText(R.string.ML_VIN_Number_Info), "\\n ", "<br>", false);
        StringBuilder sb2 = SharedHelpers.builderOf("<html>");
        sb2.append(replace);
        sb2.append("</html>");
        FragmentActivity requireActivity3 = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
        ScmAlertDialog.DialogHelper.show3(dialogHelper, sb2.toString(), requireActivity3, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
      }
    }
  }
}
