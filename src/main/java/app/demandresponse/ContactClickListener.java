/*
 * Handles two kinds of clicks on the contact details screen, chosen by mode. Mode 0 checks the
 * edited email and mobile and reports completion through the fragment's callbacks. Any other mode
 * opens a single-field dialog to edit the mobile number. The dialog's result comes back through
 * MobileSelectionListener, which stores the value on the fragment and refreshes its fields, so the
 * next save check sees the new number.
 */
package app.demandresponse;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.karumi.dexter.R;
import com.pelnelio.scm.application.GlobalAccess;

import app.callbacks2.LifecycleCallbacks;
import app.attachment.SingleTextFieldDialogFragment;
import app.model2.AppUtils;
import app.util2.CustomSnackbar;

public final class ContactClickListener implements View.OnClickListener {
  public final ContactDetailsFragment fragment;

  /**
   * 0 selects the save check; every other value, negatives included, selects the mobile dialog.
   */
  public final int mode;

  public ContactClickListener(ContactDetailsFragment contactDetailsFragment, int mode) {
    this.mode = mode;
    this.fragment = contactDetailsFragment;
  }

  /**
   * Email is checked before mobile, so when both are empty only the email prompt appears; each
   * prompt uses the field's label text. When both are present but callbacks is null, the click
   * does nothing.
   */
  static void onSaveClick(ContactDetailsFragment fragment, View view) {
    if (!app.util2.AppUtils.isEmptyValue(fragment.email)) {
      if (!app.util2.AppUtils.isEmptyValue(fragment.mobile)) {
        LifecycleCallbacks mLifecycleCallbacks = fragment.callbacks;
        if (mLifecycleCallbacks != null) {
          mLifecycleCallbacks.onFinished();
          return;
        }
        return;
      }
      ScrollView scrollView = (ScrollView) fragment.findCachedView(R.id.container);
      String resourceString = GlobalAccess.Companion.getGlobalAppContext().getString(com.pelnelio.tatapower.R.string.ML_MobileNumber);
      CustomSnackbar.Companion.showMessage(scrollView, AppUtils.getControlText(resourceString));
      return;
    }
    ScrollView scrollView2 = (ScrollView) fragment.findCachedView(R.id.container);
    String resourceString2 = GlobalAccess.Companion.getGlobalAppContext().getString(com.pelnelio.tatapower.R.string.ML_MYACCOUNT_Txt_EmailId);
    CustomSnackbar.Companion.showMessage(scrollView2, AppUtils.getControlText(resourceString2));
  }

  /**
   * Prefills the dialog with the visible mobile subtitle text. It falls back to an empty string
   * when the subtitle view or its text is null.
   */
  static void onMobileClick(ContactDetailsFragment fragment, View view) {
    SingleTextFieldDialogFragment.Builder builder = new SingleTextFieldDialogFragment.Builder();
    builder.fieldLabel = fragment.getMlString(com.pelnelio.tatapower.R.string.ML_Mobile);
    TextView textView = fragment.mobileSubtitle;
    CharSequence textViewText;
    String string2 = "";
    if (textView != null && (textViewText = textView.getText()) != null) {
      string2 = textViewText.toString();
    }
    builder.fieldValue = string2;
    builder.fieldType = 6;
    builder.setBlankMessage(fragment.getMlString(com.pelnelio.tatapower.R.string.ML_ENTER_MOBILE_NUMBER));
    builder.setInvalidMessage(fragment.getMlString(com.pelnelio.tatapower.R.string.ML_VALID_TEN_DIGIT_MOBILE));
    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
    // The dialog lives in this fragment's child fragment manager, and its submit writes back to
    // the same fragment.
    builder.show(childFragmentManager, new MobileSelectionListener(fragment));
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        ContactClickListener.onSaveClick(fragment, view);
        break;
      default:
        ContactClickListener.onMobileClick(fragment, view);
    }
  }
}
