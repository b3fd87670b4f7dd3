/*
 * Receives the email submitted in the single-field dialog, stores it on the contact fragment and
 * refreshes its fields. The other callback arguments are ignored.
 */
package app.demandresponse;

import androidx.fragment.app.DialogFragment;

import app.attachment.SingleTextFieldDialogFragment;

public final class EmailSelectionListener implements SingleTextFieldDialogFragment.SingleTextFieldListener {
  public final ContactDetailsFragment fragment;

  public EmailSelectionListener(ContactDetailsFragment contactDetailsFragment) {
    this.fragment = contactDetailsFragment;
  }

  @Override
  public final void onSubmit(String itemType, String fieldValue, String dialogTitle, int i, DialogFragment dialogFragment) {
    // Empty input is stored as given; the save check on the fragment reports it.
    this.fragment.email = fieldValue;
    this.fragment.refreshFields();
  }
}
