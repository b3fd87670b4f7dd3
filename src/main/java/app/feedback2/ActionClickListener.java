/*
 * Handles clicks for one fragment, and the constructor's kind picks the action. Kind 0 triggers
 * the host activity's back handling. The other kinds raise the fragment's matching chip flag and
 * then write a preset into its units or amount field, skipping the write when that field is null.
 */
package app.feedback2;

import android.view.View;

import app.account.model.InputItem;

public final class ActionClickListener implements View.OnClickListener {
    public final WelteRenFragment owner;
    public final int kind;

    public ActionClickListener(WelteRenFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                this.owner.requireActivity().onBackPressed();
                return;
            case 1: {
                WelteRenFragment owner = this.owner;
                owner.isUnitsFromChip = true;
                InputItem unitsInput = owner.unitsInput;
                if (unitsInput != null) {
                    unitsInput.setText("10");
                }
                return;
            }
            case 2: {
                WelteRenFragment owner = this.owner;
                owner.isAmountFromChip = true;
                InputItem amountInput = owner.amountInput;
                if (amountInput != null) {
                    amountInput.setText("100");
                }
                return;
            }
            // Any kind other than 0, 1 or 2 lands here, so kind 7, for example, also fills the
            // amount with "400".
            default: {
                WelteRenFragment owner = this.owner;
                owner.isAmountFromChip = true;
                InputItem amountInput = owner.amountInput;
                if (amountInput != null) {
                    amountInput.setText("400");
                }
                return;
            }
        }
    }
}
