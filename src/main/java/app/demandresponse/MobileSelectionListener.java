/*
 * Receives the mobile number submitted in the single-field dialog, stores it on the contact
 * fragment and refreshes its fields. The other callback arguments are ignored.
 */
package app.demandresponse;

import androidx.fragment.app.DialogFragment;

import app.attachment.SingleTextFieldDialogFragment;

public final class MobileSelectionListener implements SingleTextFieldDialogFragment.SingleTextFieldListener {
  public final ContactDetailsFragment fragment;

  public MobileSelectionListener(ContactDetailsFragment contactDetailsFragment) {
    this.fragment = contactDetailsFragment;
  }

  @Override
  public final void onSubmit(String itemType, String fieldValue, String dialogTitle, int i, DialogFragment dialogFragment) {
    // The value replaces any earlier one, so the save check in ContactClickListener sees the
    // latest entry.
    this.fragment.mobile = fieldValue;
    this.fragment.refreshFields();
  }
}
