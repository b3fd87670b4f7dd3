/*
 * Click handler for the EV edit form on an EditEvFragment, with two modes. Mode 0 shows the VIN
 * info text as HTML in an alert dialog. Any other mode validates the form and calls saveVehicle.
 * Validation checks selectedModel first and then selectedMake, and each failure shows its own
 * snackbar. If the model, make, registration and VIN all match the stored values, the save is
 * skipped and the user is asked to update a field.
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

import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EvFormClickListener implements View.OnClickListener {

  public EvFormClickListener(EditEvFragment owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  public final int mode;
  public final EditEvFragment owner;


  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0 -> {
        Fragment fragment = this.owner;
        EditEvFragment.Companion companion = EditEvFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.dialogHelper;
        // Each backslash-n-space sequence in the resource text becomes a <br> tag, and the result
        // is wrapped in html tags, so the dialog breaks lines as HTML.
        String replace = StringsKt.replace(LabelUtils.getResourceText(R.string.ML_VIN_Number_Info), "\\n ", "<br>", false);
        StringBuilder sb2 = SharedHelpers.builderOf("<html>");
        sb2.append(replace);
        sb2.append("</html>");
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ScmAlertDialog.DialogHelper.show3(dialogHelper, sb2.toString(), requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
      }
      default -> {
        EditEvFragment fragment = this.owner;
        EditEvFragment.Companion companion2 = EditEvFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Throws if the clicked view is null, because the keyboard is hidden through that view.
        Intrinsics.checkNotNullExpressionValue(view, "it");
        fragment.requireContext();
        AppUtils.hideKeyboard(view);

        // selectedModel is checked before selectedMake, so when both are missing only the first
        // message appears.
        if (fragment.selectedModel == null) {
          FragmentActivity requireActivity2 = fragment.requireActivity();
          Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
          CustomSnackbar.SnackbarUtils.show(requireActivity2, fragment.getMlString(R.string.ML_Please_Select_EV_Make),  0, null, null, 252);
        } else if (fragment.selectedMake == null) {
          FragmentActivity requireActivity3 = fragment.requireActivity();
          Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
          CustomSnackbar.SnackbarUtils.show(requireActivity3, fragment.getMlString(R.string.ML_Please_select_EV_Model),  0, null, null, 252);
        } else {
          OptionItem item = fragment.previousModel;
          // Nothing changed since the last save: ask the user to update a field instead.
          if (StringsKt.equals(item != null ? item.getTitle() : null, (fragment.selectedModel != null ? fragment.selectedModel.getTitle() : null), false)) {
            // The model titles above compare case-sensitively (last argument false); make,
            // registration and VIN below compare ignoring case, so "Abc" and "abc" count as
            // unchanged.
            OptionItem item2 = fragment.previousMake;
            // This compares originalRegistrationNumber with registrationInput and
            // lastRegistrationNumber with vinInput. The registration text goes through
            // String.valueOf, so a missing input becomes the string "null". The VIN text is
            // compared as it is, and null equals only null.
            if (StringsKt.equals(item2 != null ? item2.getTitle() : null, (fragment.selectedMake != null ? fragment.selectedMake.getTitle() : null), true) && StringsKt.equals(fragment.originalRegistrationNumber, String.valueOf(fragment.registrationInput != null ? fragment.registrationInput.getFilteredText() : null), true) && StringsKt.equals(fragment.lastRegistrationNumber, (fragment.vinInput != null ? fragment.vinInput.getFilteredText() : null), true)) {
              FragmentActivity requireActivity4 = fragment.requireActivity();
              Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity()");
              CustomSnackbar.SnackbarUtils.show(requireActivity4, fragment.getMlString(R.string.ML_Please_Update_One), 0, null, null, 252);
              // Returning here skips saveVehicle, so an unchanged form is never saved.
              return;
            }
          }
          // Reached when the model title differs, or when the make, registration or VIN differs
          // from its stored value.
          fragment.saveVehicle();
        }
      }
    }
  }
}
